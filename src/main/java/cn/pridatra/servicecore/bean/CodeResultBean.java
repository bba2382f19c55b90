/*
 * Holds one integer result code, set at construction and read back.
 */
package cn.pridatra.servicecore.bean;

public class CodeResultBean {
    int returnCode;

    public CodeResultBean(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }

}
