package ru.sylano.tools.validate.checks

/**
 * A check that runs on the value of an annotated field.
 */
interface ValidateChecker {
    /**
     * @param value the field's value
     * @param parameters the parameters given to the check by name
     * @return true when the value passes
     */
    fun check(value: Any?, parameters: Map<String, Any>): Boolean
}
