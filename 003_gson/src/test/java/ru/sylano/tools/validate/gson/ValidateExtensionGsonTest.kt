/*
 * Checks that installing the gson extension changes message names, and that uninstalling restores
 * the plain field names.
 */
package ru.sylano.tools.validate.gson

import com.google.gson.FieldNamingPolicy
import com.google.gson.annotations.SerializedName
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import ru.sylano.tools.validate.mapper.ValidateMapper

class ValidateExtensionGsonTest {
    class Order(@SerializedName("id") val orderId: String?, val userName: String?)

    @Test
    fun `messages use the gson names while installed`() {
        ValidateExtensionGson.install { setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES) }
        try {
            // The expected names combine the SerializedName value, or the policy-converted name,
            // with the field name in parentheses.
            assertEquals(
                listOf("id (field: orderId): Required", "user_name (field: userName): Required"),
                ValidateMapper.validate(Order(null, null))
            )
        } finally {
            // Runs even when the assertion fails, because the mapper's naming is global and would
            // otherwise leak into other tests.
            ValidateExtensionGson.uninstall()
        }
        assertEquals(listOf("orderId: Required", "userName: Required"), ValidateMapper.validate(Order(null, null)))
    }
}
