package ru.sylano.tools.validate.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Example usage
 *
 *     @ChecksParametrized([CheckParametrized(
 *     expressionClass = IsEmpty::class,
 *     int = [IntParameter(name = "count", value = 6)]
 * )])
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ChecksParametrized(
    val expressionChecks: Array<CheckParametrized>,
)
