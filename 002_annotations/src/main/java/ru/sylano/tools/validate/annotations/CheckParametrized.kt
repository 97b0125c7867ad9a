package ru.sylano.tools.validate.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

import ru.sylano.tools.validate.checks.ValidateChecker

/**
 * Example usage
 *
 *     @CheckParametrized(
 *         expressionClass = ContainElements::class,
 *         int = [IntParameter(name = "count", value = 6)]
 *     )
 * @param expressionClass checker class to run on the field
 * @param string defines annotation properties for STRING types
 * @param byte defines annotation properties for BYTE types
 * @param short defines annotation properties for SHORT types
 * @param int defines annotation properties for INT types
 * @param long defines annotation properties for LONG types
 * @param float defines annotation properties for FLOAT types
 * @param double defines annotation properties for DOUBLE types
 * @param kclass defines annotation properties for KCLASS types
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckParametrized(
    val expressionClass: KClass<out ValidateChecker>,
    val string: Array<StringParameter> = [],
    val byte: Array<ByteParameter> = [],
    val short: Array<ShortParameter> = [],
    val int: Array<IntParameter> = [],
    val long: Array<LongParameter> = [],
    val float: Array<FloatParameter> = [],
    val double: Array<DoubleParameter> = [],
    val kclass: Array<KClassParameter> = []
){
    /**
     * Annotation arguments cannot be of type Any, so each value type gets its own name/value
     * annotation and its own array on CheckParametrized. RUNTIME retention keeps these nested
     * values readable through reflection together with the enclosing annotation.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class StringParameter(val name: String, val value: String)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ByteParameter(val name:String, val value: Byte)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ShortParameter(val name:String, val value: Short)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class IntParameter(val name:String, val value: Int)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class LongParameter(val name:String, val value: Long)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class FloatParameter(val name:String, val value: Float)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class DoubleParameter(val name:String, val value: Double)
    /**
     * KClass<*> accepts any class literal here, unlike expressionClass, which only accepts
     * ValidateChecker subtypes.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class KClassParameter(val name:String, val value: KClass<*>)
}
