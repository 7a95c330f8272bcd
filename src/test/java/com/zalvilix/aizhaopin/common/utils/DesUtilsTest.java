/*
 * Checks that the DES helper's encrypt and decrypt round-trip for empty, null and Chinese text.
 */
package com.zalvilix.aizhaopin.common.utils;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesUtilsTest {

    @Test
    public void emptyAndNullEncryptWithoutThrowing() throws Exception {
        // The key is the MD5 of a fixed string.
        DesUtils des = new DesUtils(Tools.getMD5("device"));
        Assert.assertEquals("", des.ebotongDecrypto(des.ebotongEncrypto("")));
        // Null input comes back as an empty string after the round trip, not null.
        Assert.assertEquals("", des.ebotongDecrypto(des.ebotongEncrypto(null)));
        Assert.assertEquals("职位", des.ebotongDecrypto(des.ebotongEncrypto("职位")));
    }
}
