// Stand-in for Carbon's ConstraintLayout: a plain ConstraintLayout without Carbon's extras.
package carbon.widget

import android.content.Context
import android.util.AttributeSet

class ConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.constraintlayout.widget.ConstraintLayout(context, attrs)
