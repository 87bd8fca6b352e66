@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.ui.focus

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.material3.internal.CommonDecorationBox
import androidx.compose.material3.internal.TextFieldType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation

/**
 * material3's text-field decoration box (TextFieldImpl's CommonDecorationBox of the material3 the app
 * shipped, with the arguments R8 found constant dropped: the app's text fields are all
 * OutlinedTextFields, without placeholder, icons, prefix, suffix, supporting text or error), handed on
 * to material3 1.9.0's CommonDecorationBox; ParamsLambda is its restart lambda.
 */
fun FocusOverlays(
   value: String,
   innerTextField: (Any?, Any?) -> Any?,
   visualTransformation: VisualTransformation,
   label: (Any?, Any?) -> Any?,
   singleLine: Boolean,
   enabled: Boolean,
   interactionSource: MutableInteractionSource,
   contentPadding: PaddingValues,
   colors: TextFieldColors,
   container: ComposableLambdaImpl,
   composer: Composer,
   changed: Int,
   default: Int,
) {
   (@Composable {
      val shown = remember(value, visualTransformation) { visualTransformation.filter(AnnotatedString(value)) }.text.text
      CommonDecorationBox(
         TextFieldType.Outlined, shown, { innerTextField(currentComposer, 0) }, TextFieldLabelPosition.Attached(),
         { label(currentComposer, 0) }, null, null, null, null, null, null, singleLine, enabled, false,
         interactionSource, contentPadding, colors, { container.invoke(currentComposer, 0) }
      )
   } as (Composer, Int) -> Unit)(composer, changed)
}
