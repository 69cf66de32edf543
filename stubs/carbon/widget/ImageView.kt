// Stand-in for Carbon's ImageView: a plain AppCompatImageView without Carbon's extras.
package carbon.widget

import android.content.Context
import android.util.AttributeSet

class ImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs)
