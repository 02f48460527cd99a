/*
 * Form field names that match the @Field names used by ApiService requests.
 */
package com.quarero.tinbeiparcel.api.rep;

/**
 * 请求参数
 */

public interface ReqKeys {
    String SYSTEM="system";
    String APP_VERSION="app_version";
    String PAGE="page";
    String PROGRAM_TYPE="album_type";
    String PROGRAM_ID="album_id";


}
