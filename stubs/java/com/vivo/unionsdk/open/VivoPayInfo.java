/* Stand-in for the vivo union SDK (account and billing services, not rebuilt): a plain stand-in with only what servicecore calls. */
package com.vivo.unionsdk.open;

/** What is paid; the stand-in reads only the order number. */
public class VivoPayInfo {
    private String cpOrderNo;

    public String getCpOrderNo() {
        return cpOrderNo;
    }

    public static class Builder {
        private final VivoPayInfo info = new VivoPayInfo();

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setCpOrderNo(String cpOrderNo) {
            info.cpOrderNo = cpOrderNo;
            return this;
        }

        public Builder setExtInfo(String extInfo) {
            return this;
        }

        public Builder setNotifyUrl(String notifyUrl) {
            return this;
        }

        public Builder setOrderAmount(String orderAmount) {
            return this;
        }

        public Builder setProductDesc(String productDesc) {
            return this;
        }

        public Builder setProductName(String productName) {
            return this;
        }

        public Builder setBalance(String balance) {
            return this;
        }

        public Builder setVipLevel(String vipLevel) {
            return this;
        }

        public Builder setRoleLevel(String roleLevel) {
            return this;
        }

        public Builder setParty(String party) {
            return this;
        }

        public Builder setRoleId(String roleId) {
            return this;
        }

        public Builder setRoleName(String roleName) {
            return this;
        }

        public Builder setServerName(String serverName) {
            return this;
        }

        public Builder setVivoSignature(String signature) {
            return this;
        }

        public VivoPayInfo build() {
            return info;
        }
    }
}
