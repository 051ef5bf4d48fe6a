/*
 * Feeds a ViewPager intro pages that are built on demand. The page count comes from the picture
 * array, and the title and text string arrays are indexed by the same position, so each array
 * needs at least four entries.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

/** The intro's four pages: a picture, a title and a line of text each. */
class IntroPagerAdapter(private val context: Context) : PagerAdapter() {
    private val titles = context.resources.getStringArray(R.array.intro_titles)
    private val texts = context.resources.getStringArray(R.array.intro_texts)
    private val pictures = intArrayOf(R.drawable.intro_1, R.drawable.intro_2, R.drawable.intro_3, R.drawable.intro_4)

    override fun getCount() = pictures.size

    /**
     * instantiateItem returns the page view itself as the key, so a page matches only its own
     * view, by identity.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.intro_page, container, false)
        page.findViewById<ImageView>(R.id.introImage).setImageResource(pictures[position])
        page.findViewById<TextView>(R.id.introTitle).text = titles[position]
        page.findViewById<TextView>(R.id.introText).text = texts[position]
        container.addView(page)
        return page
    }

    /**
     * Removes exactly the view that instantiateItem added for this position.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}
