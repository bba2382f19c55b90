package cn.pridatra.servicecore.callback;

import cn.pridatra.servicecore.bean.TokenResultBean;

/**
 * 说明：聚合互娱接口
 */
public interface UPSRegisterInterface
        extends InterfaceResult<TokenResultBean> {
}
