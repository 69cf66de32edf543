// Stand-in for Carbon's FrameLayout: a plain FrameLayout without Carbon's extras.
package carbon.widget

import android.content.Context
import android.util.AttributeSet

class FrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.FrameLayout(context, attrs)
