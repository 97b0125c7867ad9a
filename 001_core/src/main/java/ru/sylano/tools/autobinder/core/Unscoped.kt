package ru.sylano.tools.autobinder.core

/**
 * Marker for the default value only
 */
@Deprecated(
    message = "This annotation only marker for default value. Do not use it!",
    level = DeprecationLevel.WARNING
)
/**
 * Runtime retention keeps this marker visible through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Unscoped
