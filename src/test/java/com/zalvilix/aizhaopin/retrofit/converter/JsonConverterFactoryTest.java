/*
 * Checks that the JSON reply converter throws IOException instead of returning a result when a
 * reply has an undecryptable ciphertext or is plaintext without its content field. Each case is
 * tried both with and without the token setting.
 */
package com.zalvilix.aizhaopin.retrofit.converter;

import com.google.gson.Gson;
import com.zalvilix.aizhaopin.entry.BaseResultBean;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class JsonConverterFactoryTest {

    /** A reply that can't be decrypted, or a plaintext reply without its field, fails the call. */
    @Test
    public void undecryptableRepliesFail() {
        // Both token settings must fail in the same way.
        for (boolean useToken : new boolean[]{false, true}) {
            // The first reply names ciphertext mode with a value that does not decrypt; the second
            // names plaintext mode but has no content field.
            for (String reply : new String[]{"{\"mode\":\"ciphertext\",\"ciphertext\":\"bm90IGRlcw==\"}", "{\"mode\":\"plaintext\"}"}) {
                try {
                    // The Retrofit argument is null, since the converter is built and called
                    // directly.
                    new JsonConverterFactory(new Gson(), useToken).responseBodyConverter(BaseResultBean.class, new Annotation[0], null)
                            .convert(ResponseBody.create(MediaType.parse("application/json"), reply));
                    // Reaching here means convert returned normally, and the reply is used as the
                    // failure message; any exception other than IOException also fails the test.
                    Assert.fail(reply);
                } catch (IOException expected) {
                }
            }
        }
    }
}
