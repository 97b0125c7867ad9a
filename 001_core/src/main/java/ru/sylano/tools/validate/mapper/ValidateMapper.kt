/*
 * Validates an object by reading each declared instance field by reflection, building that field's
 * list of checker classes with parameters from its annotations, creating a new checker for each
 * entry and turning every false result into a message. Required is always put first in the list
 * unless ExcludeChecks names it. NotRequired skips a null field entirely. Field names in messages
 * come from a function held in this object, so setNameExtractor changes the messages of every
 * later validate call until clearNameExtractor restores the default.
 */
package ru.sylano.tools.validate.mapper

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import kotlin.reflect.KClass
import ru.sylano.tools.validate.annotations.CheckParametrized
import ru.sylano.tools.validate.annotations.Checks
import ru.sylano.tools.validate.annotations.ChecksParametrized
import ru.sylano.tools.validate.annotations.ExcludeChecks
import ru.sylano.tools.validate.annotations.NotRequired
import ru.sylano.tools.validate.checks.Required
import ru.sylano.tools.validate.checks.ValidateChecker

/**
 * Validates objects by the check annotations on their fields.
 */
object ValidateMapper {

    /**
     * Default naming, kept apart so clearNameExtractor can restore it after a custom extractor.
     */
    private val fieldName: (Field) -> String = Field::getName
    /**
     * Shared by all callers of this singleton.
     */
    private var nameExtractor = fieldName

    /**
     * Makes messages name each field by [extractor] instead of the field's own name.
     */
    @JvmStatic
    fun setNameExtractor(extractor: (Field) -> String) {
        nameExtractor = extractor
    }

    /**
     * Brings back the field's own name in messages.
     */
    @JvmStatic
    fun clearNameExtractor() {
        nameExtractor = fieldName
    }

    /**
     * Runs the checks of every field that the class of [target] declares.
     * @return one message "<name>: <checker class>" per failed check, empty when all pass
     */
    @JvmStatic
    fun validate(target: Any): List<String> =
        target.javaClass.declaredFields
            .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
            .flatMap { field ->
                field.isAccessible = true
                // Read once, after the field is made accessible so private fields can be read, and
                // then given to every checker of the field.
                val value = field.get(target)
                // Only a null value is skipped. A non-null value on a NotRequired field still runs
                // every check, Required included. Each checker class needs a no-argument
                // constructor, because a fresh instance is made for each check.
                if (value == null && field.isAnnotationPresent(NotRequired::class.java)) emptyList()
                else checksOf(field)
                    .filterNot { (checker, parameters) ->
                        checker.java.getDeclaredConstructor().newInstance().check(value, parameters)
                    }
                    .map { (checker, _) -> "${nameExtractor(field)}: ${checker.simpleName}" }
            }

    /**
     * Order of entries: Required, the Checks classes, the single CheckParametrized, then the
     * ChecksParametrized entries. Messages for one field follow this order.
     */
    private fun checksOf(field: Field): List<Pair<KClass<out ValidateChecker>, Map<String, Any>>> {
        val plain = listOf(Required::class) + field.getAnnotation(Checks::class.java)?.expressionClasses.orEmpty()
        val parametrized = listOfNotNull(field.getAnnotation(CheckParametrized::class.java)) +
            field.getAnnotation(ChecksParametrized::class.java)?.expressionChecks.orEmpty()
        // Exclusion matches by class, so it removes plain and parametrized entries of that class
        // alike, and it removes the default Required as well.
        val excluded = field.getAnnotation(ExcludeChecks::class.java)?.expressionClasses.orEmpty()
        return (plain.map { it to emptyMap<String, Any>() } + parametrized.map { it.expressionClass to parametersOf(it) })
            .filterNot { it.first in excluded }
    }

    /**
     * Later arrays override earlier ones when names repeat, because toMap keeps the last pair. For
     * example, an int "n" replaces a string "n".
     */
    private fun parametersOf(check: CheckParametrized): Map<String, Any> = with(check) {
        string.map { it.name to it.value } + byte.map { it.name to it.value } +
            short.map { it.name to it.value } + int.map { it.name to it.value } +
            long.map { it.name to it.value } + float.map { it.name to it.value } +
            double.map { it.name to it.value } + kclass.map { it.name to it.value }
    }.toMap()
}
