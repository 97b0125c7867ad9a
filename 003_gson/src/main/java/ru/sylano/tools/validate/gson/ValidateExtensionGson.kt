/*
 * Installs a Gson-based name extractor on ValidateMapper so reported names show the JSON name
 * followed by the Java field name; uninstall clears it.
 */
package ru.sylano.tools.validate.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Field
import ru.sylano.tools.validate.mapper.ValidateMapper

/**
 * Extension module for Gson.
 * Makes [ValidateMapper] report JSON names along with Java field names.
 */
object ValidateExtensionGson {

    @JvmStatic
    fun install(builder: GsonBuilder.() -> Unit) {
        // Builds a Gson from the caller's configuration so its field naming strategy is used.
        val gson = GsonBuilder().apply { builder() }.create()
        install(gson)
    }

    @JvmStatic
    fun install(gson: Gson) {
        // SerializedName takes precedence over the naming strategy. For example, a field userId
        // annotated with "user_id" yields "user_id (field: userId)".
        ValidateMapper.setNameExtractor { field: Field ->
            val mappedName = field.getAnnotation(SerializedName::class.java)?.value
                ?: gson.fieldNamingStrategy().translateName(field)

            "$mappedName (field: ${field.name})"
        }
    }

    @JvmStatic
    fun uninstall() {
        ValidateMapper.clearNameExtractor()
    }
}
