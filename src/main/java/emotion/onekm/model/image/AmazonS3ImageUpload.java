/*
 * Holds the signed upload parameters for sending an image to S3, parsed by Gson from a JSON result
 * object. Result keeps the values shared by the upload: metadata UUID, algorithm, ACL, host and
 * content type. The per-image values (key, policy, credential, date, signature and upload path)
 * live in UploadImageInfo entries. Result's getters for per-image values read only the first entry
 * and return an empty string when the list is empty.
 */
package emotion.onekm.model.image;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AmazonS3ImageUpload {

    @SerializedName("result")
    public Result result;

    /**
     * Building Result here means result is not null on an object made with new. Gson also runs
     * this no-arg constructor, so a response without result keeps the defaults.
     */
    public AmazonS3ImageUpload() {
        result = new Result();
    }

    public static class Result {

        /**
         * The serialized names follow the S3 form-field spellings, hyphens and capitals included,
         * so changing them stops those keys from being read.
         */
        @SerializedName("x-amz-meta-uuid")
        private String xAmzMetaUuid;
        @SerializedName("X-Amz-Algorithm")
        private String xAmzAlgorithm;
        @SerializedName("acl")
        private String acl;
        @SerializedName("Host")
        private String Host;
        @SerializedName("Content-Type")
        private String ContentType;
        @SerializedName("uploadImageInfoList")
        private ArrayList<UploadImageInfo> uploadImageInfoList;

        /**
         * These defaults keep the getters from returning null when a key is absent from the JSON;
         * only Host starts with a non-empty value.
         */
        public Result(){
            xAmzMetaUuid = "";
            xAmzAlgorithm = "";
            acl = "";
            Host = "upload-images.example";
            ContentType = "";
            uploadImageInfoList = new ArrayList<UploadImageInfo>();
        }

        /**
         * True when at least one UploadImageInfo exists, which guards the get(0) calls in the
         * per-image getters.
         */
        private boolean isAvailableArray() {
            if (uploadImageInfoList.size() > 0) {
                return true;
            } else {
                return false;
            }
        }

        public String getAcl() {
            return acl;
        }

        public String getContentType() {
            return ContentType;
        }

        public String getHost() {
            return Host;
        }

        /**
         * Example: with two entries, the key of entry 0 is returned and entry 1 is ignored; with
         * no entries, the result is an empty string.
         */
        public String getKey() {
            if( isAvailableArray())
                return uploadImageInfoList.get(0).getKey();
            else
                return "";
        }

        public String getPolicy() {
            if( isAvailableArray())
                return uploadImageInfoList.get(0).getPolicy();
            else
                return "";
        }

        /**
         * Returns the live list, not a copy, so any changes the caller makes show up in the
         * per-image getters.
         */
        public ArrayList<UploadImageInfo> getUploadImageInfoList() {
            return uploadImageInfoList;
        }

        public String getUploadUrl() {
            if( isAvailableArray())
                return uploadImageInfoList.get(0).getUploadImagePath();
            else
                return "";
        }

        public String getXAmzAlgorithm() {
            return xAmzAlgorithm;
        }

        public String getXAmzCredential() {
            if( isAvailableArray())
                return uploadImageInfoList.get(0).getXAmzCredential();
            else
                return "";
        }

        public String getXAmzDate() {
            if( isAvailableArray())
                return uploadImageInfoList.get(0).getXAmzDate();
            else
                return "";
        }

        public String getXAmzMetaUuid() {
            return xAmzMetaUuid;
        }

        public String getXAmzSignature() {
            if( isAvailableArray())
                return uploadImageInfoList.get(0).getXAmzSignature();
            else
                return "";
        }

    }

    public static class UploadImageInfo {

        @SerializedName("X-Amz-Date")
        private String xAmzDate;
        @SerializedName("X-Amz-Signature")
        private String xAmzSignature;
        @SerializedName("X-Amz-Credential")
        private String xAmzCredential;
        @SerializedName("Policy")
        private String Policy;
        @SerializedName("key")
        private String Key;
        @SerializedName("uploadImagePath")
        private String uploadImagePath;

        /**
         * With these empty-string defaults, JSON keys that are absent read back as "" rather than
         * null.
         */
        public UploadImageInfo(){
            this.xAmzDate = "";
            this.xAmzSignature = "";
            this.xAmzCredential = "";
            this.Policy = "";
            this.Key = "";
            this.uploadImagePath = "";
        }

        public String getKey() {
            return Key;
        }

        public String getPolicy() {
            return Policy;
        }

        public String getUploadImagePath() {
            return uploadImagePath;
        }

        public String getXAmzCredential() {
            return xAmzCredential;
        }

        public String getXAmzDate() {
            return xAmzDate;
        }

        public String getXAmzSignature() {
            return xAmzSignature;
        }

    }
}
