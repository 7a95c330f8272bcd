/*
 * Turns a Retrofit response body into a BaseResultBean whose ciphertext field holds readable text.
 * convert reads the whole body and parses it with Gson. It then either copies the plaintext field
 * or decrypts the ciphertext with a DesUtils keyed by the MD5 of AppConstants.getUUID(false). The
 * result is written back into ciphertext, so callers read getCiphertext() in both modes.
 */
package com.zalvilix.aizhaopin.retrofit.converter;

import android.text.TextUtils;

import com.zalvilix.aizhaopin.common.base.AppConstants;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.common.utils.LogInfo;
import com.zalvilix.aizhaopin.common.utils.Tools;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Json 响应体转换器，对 {@link BaseResultBean} 中的 text 参数进行解密
 */
public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson mGson;
    private final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.mGson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so it can be read only once, and the whole response is held
        // in memory as one String.
        String response=value.string();
        BaseResultBean resultBean =mGson.fromJson(response, BaseResultBean.class);

        String mode = resultBean.getMode();
        DesUtils desUtils = new DesUtils(Tools.getMD5(AppConstants.getUUID(false)));

        try {
            String textValue;

            // TextUtils.equals accepts a null mode, so a missing mode takes the decrypt branch
            // like any value other than "plaintext".
            if(TextUtils.equals(mode,"plaintext")){
                textValue = resultBean.getPlaintext().toString();
            }else {
                textValue = desUtils.ebotongDecrypto(resultBean.getCiphertext());
            }
            // Overwriting ciphertext with the readable text means downstream code has one field to
            // read, whichever mode the server used.
            resultBean.setCiphertext(textValue);
            LogInfo.e("解密后数据",textValue);
        } catch (Exception e) {
            LogInfo.e("##Exception"+e.toString());
            //解密失败时交给订阅者的 onError，不把未解密的数据当作结果
            throw new IOException(e);
        }

        // The same BaseResultBean is returned whatever T is, so the service method must declare
        // BaseResultBean as its response type.
        return (T)resultBean;
    }
}
