package ru.sylano.tools.validate.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

import ru.sylano.tools.validate.checks.ValidateChecker

/**
 * Example usage
 *      @Checks(
 *         expressionClasses = [NotNull::class, IsEmpty::class]
 *     )
 *
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Checks(
    val expressionClasses: Array<KClass<out ValidateChecker>>
)
