/*
 * Shows the annotations on one class and prints validation results for a passing object and a
 * failing one, the second time with gson naming installed.
 */
import com.google.gson.FieldNamingPolicy
import ru.sylano.tools.validate.annotations.CheckParametrized
import ru.sylano.tools.validate.annotations.CheckParametrized.IntParameter
import ru.sylano.tools.validate.annotations.Checks
import ru.sylano.tools.validate.annotations.ExcludeChecks
import ru.sylano.tools.validate.annotations.NotRequired
import ru.sylano.tools.validate.checks.Required
import ru.sylano.tools.validate.checks.ValidateChecker
import ru.sylano.tools.validate.gson.ValidateExtensionGson
import ru.sylano.tools.validate.mapper.ValidateMapper

/** Passes a string of at least "min" characters, 1 when no parameter gives it. */
class MinLength : ValidateChecker {
    /**
     * A missing "min", or one that is not an Int, falls back to 1. Any non-String value fails.
     */
    override fun check(value: Any?, parameters: Map<String, Any>) =
        value is String && value.length >= (parameters["min"] as? Int ?: 1)
}

class Order(
    val orderId: String?,
    @Checks([MinLength::class]) val customer: String?,
    @CheckParametrized(MinLength::class, int = [IntParameter("min", 6)]) val userPhone: String?,
    @ExcludeChecks([Required::class]) val comment: String?,
    @NotRequired @Checks([MinLength::class]) val promoCode: String?
)

fun main() {
    /**
     * orderId fails Required. customer "" and userPhone "+1" (2 < 6) fail MinLength. comment
     * passes because Required is excluded. promoCode "" is non-null, so MinLength runs and fails.
     */
    val bad = Order(null, "", "+1", null, "")
    /**
     * Prints an empty list. "+12345" has exactly 6 characters, and the null promoCode is skipped.
     */
    println(ValidateMapper.validate(Order("A-1", "Ann", "+12345", null, null)))
    println(ValidateMapper.validate(bad))
    ValidateExtensionGson.install { setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES) }
    /**
     * Same failures as before, named through gson's naming policy.
     */
    println(ValidateMapper.validate(bad))
    ValidateExtensionGson.uninstall()
}
