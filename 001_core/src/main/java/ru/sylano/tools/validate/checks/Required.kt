package ru.sylano.tools.validate.checks

/**
 * The check that every field gets by default: the value must not be null.
 */
class Required : ValidateChecker {
    override fun check(value: Any?, parameters: Map<String, Any>): Boolean = value != null
}
