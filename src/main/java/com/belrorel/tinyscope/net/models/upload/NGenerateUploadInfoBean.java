/*
 * Wraps a set of temporary upload credentials in data: key id, key secret, security token, an
 * expiration kept as a raw string, a request id and a template group id. All are read-only
 * strings, and nothing here parses expiration or checks it against the clock.
 */
package com.belrorel.tinyscope.net.models.upload;

import com.belrorel.tinyscope.net.models.NBaseBean;

/**
 * STS keys for the unused direct video upload.
 */
public class NGenerateUploadInfoBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String expiration;
        private String requestId;
        private String templateGroupId;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getExpiration() {
            return expiration;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getTemplateGroupId() {
            return templateGroupId;
        }
    }

}
