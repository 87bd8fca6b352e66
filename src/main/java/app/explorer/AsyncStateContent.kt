/*
 * Supplies the bodies of several composable callbacks from one Function3, picking the body by
 * caseIndex and reading its inputs from the untyped state and extra fields. Case 0 draws an
 * asynchronously loaded image according to its painter's current load state. Case 1 draws a styled
 * single-line search field bound to a mutable query. Case 2 lays out an address as monospaced
 * lines with differently styled ends, and any other index shows how many items were left out.
 * Every case takes the composer from p2 and change flags from p3, and skips its work when nothing
 * changed and the composer allows skipping.
 */
package app.explorer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.rememberTextMeasurer
import app.wallet.Palette
import app.wallet.mutedTextStyle
import app.wallet.warningTextStyle
import app.wallet.StateContentLambda
import app.wallet.StateUpdateLambda
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import kotlin.jvm.functions.Function3

/**
 * caseIndex is fixed at construction, and what state and extra hold depends on it: loading and
 * error lambdas for case 0, the query state and a second MutableState for case 1, a TextStyle and
 * the address string for case 2, and two lists for any other index.
 */
class AsyncStateContent(val caseIndex: Int, val state: Any?, val extra: Any?) : Function3<Any?, Any?, Any?, Unit> {
   override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
      when(this.caseIndex) {
         0 -> {
            val scope = p1 as SubcomposeAsyncImageScope
            val composer = p2 as Composer
            var dirty = (p3 as Number).toInt()
            // When the scope's flag bits are zero, the caller did not say whether the scope
            // changed, so it is compared here and marked 4 for changed or 2 for unchanged.
            if ((dirty and 14) == 0) {
               dirty = dirty or (if (composer.changed(scope)) 4 else 2)
            }

            // The body is skipped only when the flags show no changed input and the composer is
            // skipping; otherwise every branch below returns before skipToGroupEnd is reached.
            if ((dirty and 91) != 18 || !composer.skipping) {
               // Each load state opens its own replaceable group, so moving from loading to
               // success or error keeps the composition's slots aligned.
               val currentState = scope.painter.state.value as AsyncImagePainter.State
               if (currentState is AsyncImagePainter.State.Loading) {
                  composer.startReplaceableGroup(1739512213)
                  val loadingContent = this.state as ComposableLambda
                  // Loading content comes from the state field and receives the scope, the loading
                  // state and the scope's change bits.
                  loadingContent.invoke(scope, currentState, composer, (dirty and 14) or 64)
                  composer.endReplaceableGroup()
               } else if (currentState is AsyncImagePainter.State.Success) {
                  // Success and Empty both draw the default subcomposed image content, after an
                  // empty group that keeps the group structure per branch.
                  composer.startReplaceableGroup(1739605461)
                  composer.endReplaceableGroup()
                  (@Composable { scope.SubcomposeAsyncImageContent() } as (Composer, Int) -> Unit)(composer, dirty and 14)
               } else if (currentState is AsyncImagePainter.State.Error) {
                  composer.startReplaceableGroup(1739696601)
                  val errorContent = this.extra as ComposableLambda
                  // Error content comes from the extra field and is called the same way as the
                  // loading content.
                  errorContent.invoke(scope, currentState, composer, (dirty and 14) or 64)
                  composer.endReplaceableGroup()
               } else {
                  // Any state subclass other than the four handled here ends in
                  // NoWhenBranchMatchedException.
                  if (currentState !is AsyncImagePainter.State.Empty) {
                     composer.startReplaceableGroup(-82435959)
                     composer.endReplaceableGroup()
                     throw NoWhenBranchMatchedException()
                  }

                  composer.startReplaceableGroup(1739782316)
                  composer.endReplaceableGroup()
                  (@Composable { scope.SubcomposeAsyncImageContent() } as (Composer, Int) -> Unit)(composer, dirty and 14)
               }

               return
            }

            composer.skipToGroupEnd()
         }
         1 -> {
            val composer = p2 as Composer
            val dirty = (p3 as Number).toInt()
            val accountSearchQuery = this.state as MutableState<*>
            // As in case 0, the field is rebuilt unless the flags show no change and the composer
            // is skipping.
            if ((dirty and 17) != 16 || !composer.skipping) {
               // The field shows whatever the query state currently holds; the cast fails if that
               // value is not a String.
               val searchQuery = accountSearchQuery.value as String
               val textColor = Color.White
               val tokenSearchTextStyle = TextStyle(color = textColor, fontSize = 15.sp)
               val searchFieldColors = SolidColor(textColor)
               // Modifier order matters: the outer 10dp by 8dp padding lies outside the fixed 44dp
               // box, the background and border cover only that box, and the later 12dp by 11dp
               // padding insets the text inside it.
               val searchFieldContentPadding = Modifier.fillMaxWidth(1.0F).padding(
                  10.dp,
                  8.dp
               )
               val searchFieldHeight = searchFieldContentPadding.height(
                  44.dp
               )
               // Background and border are white at 5% and 8% alpha, both on the same 14dp rounded
               // shape.
               val backgroundColor = textColor.copy(alpha = 0.05F)
               val cornerRadius = 14.dp
               val bordered = searchFieldHeight.background(backgroundColor, RoundedCornerShape(cornerRadius)).border(
                  1.dp,
                  textColor.copy(alpha = 0.08F),
                  RoundedCornerShape(cornerRadius)
               )
               val searchFieldModifier = bordered.padding(12.dp, 11.dp).testTag(
                  "asset-search"
               )
               composer.startReplaceGroup(539675886)
               val tokenSearchChange = this.extra as MutableState<*>
               // The change callback is stored in this group, so it is built once on first
               // composition and the same instance is reused afterwards; Composer.Empty means
               // nothing is stored yet.
               var onQueryChange: Any? = composer.rememberedValue()
               if (onQueryChange === Composer.Empty) {
                  onQueryChange = StateUpdateLambda(accountSearchQuery, tokenSearchChange, 0)
                  composer.updateRememberedValue(onQueryChange)
               }

               @Suppress("UNCHECKED_CAST")
               val onChange = onQueryChange as (String) -> Unit
               composer.endReplaceGroup()
               (@Composable {
               // The decoration box hands the inner text field to StateContentLambda together with
               // the query state, which decides how the field is wrapped.
               BasicTextField(
                  searchQuery,
                  onChange,
                  searchFieldModifier,
                  readOnly = false,
                  textStyle = tokenSearchTextStyle,
                  singleLine = true,
                  cursorBrush = searchFieldColors,
                  decorationBox = { inner -> StateContentLambda(accountSearchQuery, 0)(inner, currentComposer, 0) }
               )
               } as (Composer, Int) -> Unit)(composer, 0)
            } else {
               composer.skipToGroupEnd()
            }
         }
         2 -> {
            val tokenDetailMonoStyle = this.state as TextStyle
            val boxScope = p1 as BoxWithConstraintsScope
            val composer = p2 as Composer
            val dirty = (p3 as Number).toInt()
            // Same change-flag handling as case 0, here for the box scope, whose constraints drive
            // the line width.
            if (((if ((dirty and 6) == 0) (dirty or (if (composer.changed(boxScope)) 4 else 2)) else dirty) and 19) != 18
                  || !composer.skipping
               )
             {
               // A remembered text measurer is used below to measure a single character.
               var measurer: TextMeasurer? = null
               (@Composable { measurer = rememberTextMeasurer(2) } as (Composer, Int) -> Unit)(composer, 6)
               val maxWidth = boxScope.constraints.maxWidth
               composer.startReplaceGroup(-1585621344)
               // The fitting character count is recomputed only when the max width or the style
               // changed, or when nothing is stored yet.
               val inputsChanged = composer.changed(maxWidth) or composer.changed(tokenDetailMonoStyle)
               var remembered: Any? = composer.rememberedValue()
               if (inputsChanged || remembered === Composer.Empty) {
                  // width of one monospaced character, taken from the upper half of the packed size
                  val monoCharWidth = (measurer!!.measure("0", tokenDetailMonoStyle).size.width).toInt().toFloat()
                  var fitting: Int
                  // A zero or negative measured width gives Int.MAX_VALUE, which coerceIn later
                  // cuts to the address length, so a long address still splits into two lines.
                  if (monoCharWidth <= 0.0F) {
                     fitting = Int.MAX_VALUE
                  } else {
                     // For example, a 300 px max width with 9 px characters fits 33 characters;
                     // the count never drops below 1.
                     fitting = (maxWidth / monoCharWidth).toInt()
                     if (fitting < 1) {
                        fitting = 1
                     }
                  }

                  remembered = fitting
                  composer.updateRememberedValue(remembered)
               }

               val charsPerLine = (remembered as Number).toInt()
               composer.endReplaceGroup()
               val address = this.extra as String
               val annotated = AnnotatedString.Builder()
               val len = address.length
               // long addresses are split into evenly sized lines
               val lines: List<String>
               // Addresses of 12 characters or fewer stay on a single line.
               if (len <= 12) {
                  lines = listOf(address)
               } else {
                  val capped = charsPerLine.coerceIn(1, len)
                  // Ceiling division gives the lines needed, never fewer than two, and the first
                  // remainder lines get one extra character: 42 characters at 20 per line give 3
                  // lines of 14, and 13 characters at 100 per line give lines of 7 and 6.
                  val numLines = Math.max(2, (len + capped - 1) / capped)
                  val baseChunk = len / numLines
                  val remainder = len % numLines
                  val chunks = ArrayList<String>(numLines)
                  var offset = 0
                  for (i in 0 until numLines) {
                     val end = offset + baseChunk + (if (i < remainder) 1 else 0)
                     chunks.add(address.substring(offset, end))
                     offset = end
                  }

                  lines = chunks
               }

               var lineIndex = 0
               // startLine is the offset of the current line's first character in the whole
               // address, so the edge test works on address positions; the inserted newlines are
               // not counted.
               var startLine = 0
               for (line in lines) {
                  if (lineIndex > 0) {
                     annotated.append("\n")
                  }

                  // the first and last five characters get the edge style, the middle the other one
                  var colStart = 0
                  while (colStart < line.length) {
                     val position = startLine + colStart
                     // For an address of 12 or fewer characters every position counts as edge; for
                     // 42 characters, positions 0 to 4 and 37 to 41 are edges.
                     val isEdge = !(address.length > 12 && position >= 5 && position < address.length - 5)
                     var colEnd = colStart + 1
                     // The run grows while neighbouring characters are of the same kind, so each
                     // run becomes one styled span.
                     while (colEnd < line.length) {
                        val next = startLine + colEnd
                        val nextIsEdge = !(address.length > 12 && next >= 5 && next < address.length - 5)
                        if (nextIsEdge != isEdge) {
                           break
                        }
                        colEnd++
                     }

                     val style = annotated.pushStyle(if (isEdge) mutedTextStyle else warningTextStyle)
                     // Popping in finally keeps the builder's style stack balanced even if append
                     // throws.
                     try {
                        annotated.append(line.substring(colStart, colEnd))
                     } finally {
                        annotated.pop(style)
                     }
                     colStart = colEnd
                  }

                  startLine += line.length
                  lineIndex++
               }

               (@Composable {
               // The text uses the same TextStyle that was measured, so the computed characters
               // per line match what is drawn.
               Text(
                  annotated.toAnnotatedString(),
                  Modifier.testTag("receive-address"),
                  style = this.state as TextStyle
               )
               } as (Composer, Int) -> Unit)(composer, 48)
            } else {
               composer.skipToGroupEnd()
            }
         }
         else -> {
            val composer = p2 as Composer
            val dirty = (p3 as Number).toInt()
            if ((dirty and 17) != 16 || !composer.skipping) {
               // For example, a state list of 50 and an extra list of 20 give "…and 30 more"; the
               // number goes negative if the extra list is longer.
               val allowlistedCount = "…and ${(this.state as List<*>).size - (this.extra as List<*>).size} more — search by name or contract"
               (@Composable {
               Text(
                  allowlistedCount,
                  Modifier.padding(start = 12.dp, top = 4.dp),
                  Palette.muted,
                  fontSize = 12.sp
               )
               } as (Composer, Int) -> Unit)(composer, 3504)
            } else {
               composer.skipToGroupEnd()
            }
         }
      }
   }
}
