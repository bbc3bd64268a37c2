/*
 * Gathers stateless static helpers that callers use in place of repeated inline sequences. They
 * fill Bundle and TileBundle entries, run Kotlin null checks that throw naming a given parameter,
 * do one-step hash combining and concatenate through StringBuilder. Others drive Compose composer
 * steps that set node properties, open replaceable groups and end groups or nodes. No helper keeps
 * state between calls, but composer calls must stay balanced with the groups and nodes the caller
 * has open. The file-level suppressions let the code refer to Compose runtime internals such as
 * ComposerImpl and SlotWriter, and the class also serves as a Firebase registrar processor and a
 * deferred handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.analytics

import android.os.Bundle
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.utils.TileBundle
import java.io.IOException
import java.util.Locale
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

class ComposeUtils : Deferred.DeferredHandler<Any?>, ComponentRegistrarProcessor {
    companion object {
        @JvmStatic
        fun putTwoEntries(
            parameters: TileBundle,
            key1: String,
            value1: String,
            key2: String,
            value2: String,
        ) {
            parameters.put(key1, value1)
            parameters.put(key2, value2)
        }

        /** A Bundle holding the two string entries. */
        @JvmStatic
        fun stringBundleOf(key1: String, value1: String?, key2: String, value2: String?): Bundle {
            val bundle = Bundle()
            // Bundle entries are keyed, so if key1 equals key2 the second putString replaces the
            // first; a null value is still stored, so containsKey reports the key while getString
            // returns null.
            bundle.putString(key1, value1)
            bundle.putString(key2, value2)
            return bundle
        }

        @JvmStatic
        fun updateComposable(
            number: Number,
            modifier: Modifier?,
            parameterName: String,
            composer: Composer,
            id: Int,
        ) {
            number.toInt()
            // Throws if modifier is null, with parameterName as the parameter name, so
            // startReplaceableGroup is not reached.
            Intrinsics.checkNotNullParameter(modifier, parameterName)
            // The group opened here is keyed by id and must later be closed by the caller with
            // endReplaceableGroup, or the composer's group stack goes out of balance.
            composer.startReplaceableGroup(id)
        }

        @JvmStatic
        fun checkStringPairs(value1: String?, name1: String, value2: String?, name2: String, value3: String?, name3: String) {
            // The checks run in order, so the first null value is the one reported: with value1
            // set and value2 null, the exception names name2 and value3 is never checked.
            Intrinsics.checkNotNullParameter(value1, name1)
            Intrinsics.checkNotNullParameter(value2, name2)
            Intrinsics.checkNotNullParameter(value3, name3)
        }

        @JvmStatic
        fun getBooleanFlag(
            booleanFlagField: Flags.BooleanFlagField,
            index: Int,
            name: String,
        ): Boolean {
            // get decodes this field's bit from the int it receives, and the check throws, with
            // name in its message, only if that result comes back null.
            val flag = booleanFlagField.get(index)
            Intrinsics.checkNotNullExpressionValue(flag, name)
            return flag
        }

        /**
         * Appends to the caller's builder, which keeps the new text, and returns the builder's
         * whole content, not just the two new parts; a null first is written as null, so an empty
         * builder with null and ':' gives "null:".
         */
        @JvmStatic
        fun appendStringAndChar(
            builder: StringBuilder,
            first: String?,
            second: Char,
        ): String = builder.append(first)
            .append(second)
            .toString()

        /**
         * Each hash helper performs one step of the usual multiplier-based combining: the value's
         * hashCode plus the running hash, times mult, with Int overflow wrapping. For Float,
         * hashCode uses the bit pattern, so 0.0f and -0.0f give different results.
         */
        @JvmStatic
        fun hashFloat(
            float: Float,
            hash: Int,
            mult: Int,
        ) = (float.hashCode() + hash) * mult

        /**
         * An Int's hashCode is the value itself, so hashInt(5, 2, 31) = (5 + 2) * 31 = 217.
         */
        @JvmStatic
        fun hashInt(
            int: Int,
            hash: Int,
            mult: Int,
        ) = (int.hashCode() + hash) * mult

        /**
         * A Long's hashCode folds the high 32 bits into the low ones with XOR, so 1L shl 32 and 1L
         * both contribute 1.
         */
        @JvmStatic
        fun hashLong(
            long: Long,
            hash: Int,
            mult: Int,
        ) = (long.hashCode() + hash) * mult

        /**
         * A List's hashCode is computed from its elements in order, so equal lists give equal
         * results and each call walks the whole list.
         */
        @JvmStatic
        fun hashList(
            list: List<*>,
            hash: Int,
            mult: Int,
        ) = (list.hashCode() + hash) * mult

        /**
         * A Boolean's hashCode is 1231 for true and 1237 for false, so hashBoolean(true, 0, 31) =
         * 38161.
         */
        @JvmStatic
        fun hashBoolean(
            boolean: Boolean,
            hash: Int,
            mult: Int,
        ) = (boolean.hashCode() + hash) * mult

        @JvmStatic
        fun createBundle(key1: String, value1: String?, key2: String, value2: String?): Bundle =
            Bundle().apply {
                putString(key1, value1)
                putString(key2, value2)
            }

        @JvmStatic
        fun createSkippableUpdater(
            composer: Composer,
            configuration: ViewConfiguration,
            block: Function2<Any?, Any?, Unit>,
            composer2: Composer,
        ): SkippableUpdater<Any?> {
            // Updater.set writes configuration and runs block only when the composer is inserting
            // or the value differs from the one it last remembered, so an unchanged configuration
            // causes no node update.
            Updater<Any?>(composer).set(configuration, block)
            // The returned updater wraps composer2, a separate argument from the composer updated
            // above.
            composer.enableReusing()
            return SkippableUpdater(composer2)
        }

        @JvmStatic
        fun createFullSkippableUpdater(
            compose1: ComposerImpl,
            measurePolicy: MeasurePolicy,
            block: Function2<Any?, Any?, Unit>,
            compose2: ComposerImpl,
            density: Density,
            block2: Function2<Any?, Any?, Unit>,
            compose3: ComposerImpl,
            layoutDirection: LayoutDirection,
            block3: Function2<Any?, Any?, Unit>,
            compose4: ComposerImpl,
            viewConfiguration: ViewConfiguration,
            block4: Function2<Any?, Any?, Unit>,
            compose5: ComposerImpl,
        ): SkippableUpdater<Any?> {
            // The four updates run in argument order; only compose1 gets the enableReusing call, and the
            // result wraps compose5.
            Updater<Any?>(compose1).set(
                measurePolicy,
                block,
            )
            // Each set reads and writes the next remembered slot in turn, so reordering these
            // calls would compare values against another property's slot and change which blocks
            // run.
            Updater<Any?>(compose2).set(
                density,
                block2,
            )
            Updater<Any?>(compose3).set(
                layoutDirection,
                block3,
            )
            Updater<Any?>(compose4).set(
                viewConfiguration,
                block4,
            )
            compose1.enableReusing()
            return SkippableUpdater(compose5)
        }

        /**
         * A null exception message is appended as the text null, and the result is the builder's
         * whole content, including anything it held before.
         */
        @JvmStatic
        fun appendIoExceptionMessage(ioException: IOException, builder: StringBuilder): String = builder.append(ioException.message)
            .toString()

        @JvmStatic
        fun appendExceptionMessage(exception: Exception, builder: StringBuilder): String = builder.append(exception.message)
            .toString()

        /**
         * For example, ("x=", 3, ", y=", 4) yields "x=3, y=4".
         */
        @JvmStatic
        fun concatWithInts(prefix: String, integer1: Int, middle: String, integer2: Int): String = StringBuilder(prefix)
            .append(integer1)
            .append(middle)
            .append(integer2)
            .toString()

        @JvmStatic
        fun concatMixed(start: String, number: Int, separator: String, number2: Int, end: String): String = StringBuilder(start)
            .append(number)
            .append(separator)
            .append(number2)
            .append(end)
            .toString()

        @JvmStatic
        fun concatWithLong(prefix: String, longInt: Long, nextPart: String): String = StringBuilder(prefix)
            .append(longInt)
            .append(nextPart)
            .toString()

        /**
         * Like the other append helpers, this changes the caller's builder and returns all of its
         * content; an empty builder with 7 and ',' gives "7,".
         */
        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, integer: Int, separator: Char): String = builder.append(integer)
            .append(separator)
            .toString()

        @JvmStatic
        fun appendStringWithChar(builder: StringBuilder, value: String?, separator: Char): String = builder.append(value)
            .append(separator)
            .toString()

        @JvmStatic
        fun appendBooleanAndChar(builder: StringBuilder, boolean: Boolean, separator: Char): String = builder.append(boolean)
            .append(separator)
            .toString()

        @JvmStatic
        fun toLowerLocale(checkedLocale: Locale?, checkedLocaleName: String, text: String, locale: Locale, resultName: String): String {
            // checkedLocale is only null-checked; the lowercasing uses locale, so a Turkish locale
            // turns "I" into "ı".
            Intrinsics.checkNotNullExpressionValue(checkedLocale, checkedLocaleName)
            val result = text.lowercase(locale)
            Intrinsics.checkNotNullExpressionValue(result, resultName)
            return result
        }

        /**
         * Returns the builder rather than a String, so the caller can keep appending; its content
         * equals what concatMixed returns for the same arguments.
         */
        @JvmStatic
        fun buildMixedString(start: String, number: Int, separator: String, number2: Int, end: String): StringBuilder = StringBuilder(start)
            .append(number)
            .append(separator)
            .append(number2)
            .append(end)

        @JvmStatic
        fun invokeComposableLambda(
            value: Int,
            lambda: ComposableLambdaImpl,
            updater: SkippableUpdater<*>,
            composer: Composer,
            flags: Int,
        ) {
            // value reaches the lambda as its changed flags; only after the lambda returns is a
            // group keyed by flags opened, which the caller must close.
            lambda.invoke(updater, composer, value)
            composer.startReplaceableGroup(flags)
        }

        @JvmStatic
        fun invokeComposableLambdaImpl(
            value: Int,
            lambda: ComposableLambdaImpl,
            updater: SkippableUpdater<*>,
            compose1: ComposerImpl,
            flags: Int,
        ) {
            lambda.invoke(updater, compose1, value)
            compose1.startReplaceableGroup(flags)
        }

        @JvmStatic
        fun invokeWithFlags(
            value: Int,
            lambda: Function2<Composer?, Int, Unit>,
            composer: ComposerImpl,
            flag1: Boolean,
            flag2: Boolean,
            flag3: Boolean,
        ) {
            // The lambda runs first, then the three flags go to endGroupOrNode in argument order.
            lambda.invoke(composer, value)
            composer.endGroupOrNode(flag1)
            composer.endGroupOrNode(flag2)
            composer.endGroupOrNode(flag3)
        }

        @JvmStatic
        fun checkApplierArgs(
            applier: Applier<*>?,
            applierName: String,
            slotWriter: SlotWriter?,
            slotWriterName: String,
            rememberManager: RememberManager?,
            rememberManagerName: String,
        ) {
            // Checked in argument order; the first null argument throws with its paired name, and
            // the later checks are not reached.
            Intrinsics.checkNotNullParameter(applier, applierName)
            Intrinsics.checkNotNullParameter(slotWriter, slotWriterName)
            Intrinsics.checkNotNullParameter(rememberManager, rememberManagerName)
        }

        @JvmStatic
        fun applyFlags(
            compose1: ComposerImpl,
            start1: Boolean,
            start2: Boolean,
            skipping1: Boolean,
            skipping2: Boolean,
        ) {
            // Each argument closes one level, innermost first: true ends a node, false a
            // replaceable group, so (true, false, false, false) ends one node and then three
            // groups, matching what the caller opened.
            compose1.endGroupOrNode(start1)
            compose1.endGroupOrNode(start2)
            compose1.endGroupOrNode(skipping1)
            compose1.endGroupOrNode(skipping2)
        }

        /**
         * Ends a node when isNode is true, otherwise a replaceable group.
         */
        private fun ComposerImpl.endGroupOrNode(isNode: Boolean) {
            if (isNode) endNode() else endReplaceableGroup()
        }

        @JvmStatic
        fun putAndLogEvent(parameters: TileBundle, key: String, value: String?, event: DcsEvent) {
            // A null value is kept, as in analytics/BundleEvents.putAndLogEvent.
            @Suppress("UNCHECKED_CAST")
            (parameters as MutableMap<String, Any?>)[key] = value
            event.send()
        }
    }

    // Passes the registrar's components through unchanged.
    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> = registrar.components

    /**
     * The provider it receives is ignored, so nothing is read from the deferred value.
     */
    override fun handle(provider: Provider<Any?>) {}
}
