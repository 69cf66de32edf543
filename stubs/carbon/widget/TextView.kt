// Stand-in for Carbon's TextView: a plain AppCompatTextView without Carbon's extras.
package carbon.widget

import android.content.Context
import android.util.AttributeSet

class TextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.AppCompatTextView(context, attrs)
