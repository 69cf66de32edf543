// Stand-in for Carbon's LinearLayout: a plain LinearLayout without Carbon's extras.
package carbon.widget

import android.content.Context
import android.util.AttributeSet

class LinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.LinearLayout(context, attrs)
