package spacing

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.ui.Orientation2

/**
 * Sizes of a page's content box on tablets, by orientation: a tablet shows the page in a fixed box,
 * a phone fills the width.
 */
class OrientationSpacing(private val isTablet: Boolean, private val configuration: Orientation2) {
    private val portrait get() = configuration == Orientation2.PORTRAIT

    /** Width of the content box. */
    val width: Dp get() = if (portrait) 480.dp else 420.dp

    /** Height of the content box (portrait). */
    val height: Dp get() = if (portrait) 560.dp else 420.dp

    /** Width of the footer (buttons, links). */
    val contentWidth: Dp get() = if (portrait) 480.dp else 420.dp

    fun tabletWidth(): Dp = width
    fun tabletHeight(): Dp = height
    fun tabletTopPadding(): Dp = if (portrait) 96.dp else 24.dp
    fun buttonWidth(): Dp = if (isTablet) contentWidth else Dp.Unspecified
    fun contentAlignment(): Alignment = if (isTablet) Alignment.Center else Alignment.TopCenter
}
