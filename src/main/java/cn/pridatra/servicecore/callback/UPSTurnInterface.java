package cn.pridatra.servicecore.callback;

import cn.pridatra.servicecore.bean.CodeResultBean;

/**
 * 说明：聚合互娱接口
 */
public interface UPSTurnInterface
        extends InterfaceResult<CodeResultBean> {
}
