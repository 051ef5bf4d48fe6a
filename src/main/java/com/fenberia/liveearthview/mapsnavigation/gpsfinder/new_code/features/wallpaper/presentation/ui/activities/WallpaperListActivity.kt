/*
 * Lists the wallpapers of one place and opens ShowWallpaperActivity for the one that is tapped.
 * The caller supplies a category and a place name, through IntentFactory or the same extra keys.
 * onCreate looks the name up in WallpaperNames to get file names and turns each one into a
 * WallpaperItem carrying an original URL and a thumbnail URL under category/name. The resulting
 * list is shared by the activity and WallpaperAdapter, so the position a click reports indexes
 * straight into wallpapers. The category and name then travel on to the detail screen, which uses
 * them again to build its cache folder.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.features.wallpaper.presentation.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import fg.WallpaperNames
import gg.WallpaperItem
import ig.WallpaperAdapter
import kf.ClearOrBackClickListener
import md.ActivityWallpaperListBinding
import vl.ViewFinder

class WallpaperListActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_POSITION = 0

    }

    /**
     * Builds the launch intent with the same "category" and "name" keys that onCreate reads back.
     * Both parameters are non-null, so an activity started this way passes the !! checks in
     * onCreate.
     */
    object IntentFactory {
        @JvmStatic
        fun createIntent(
            context: Context?,
            category: String,
            name: String
        ): Intent {
            return Intent(context, WallpaperListActivity::class.java)
                .putExtra("category", category)
                .putExtra("name", name)
        }
    }

    /**
     * Assigned once in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWallpaperListBinding
    private lateinit var adapter: WallpaperAdapter
    /**
     * Replaced in onCreate by the freshly built list. The click callback indexes this property, so
     * it has to keep pointing at the same list the adapter was given.
     */
    private var wallpapers: ArrayList<WallpaperItem> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every view of the layout is required; the first missing one fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_wallpaper_list, null, false)
        val adLayout = ViewFinder.findChildViewById(view, R.id.adLayout) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.adLayout)
            )
        val ivBack = ViewFinder.findChildViewById(view, R.id.ivBack) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ivBack)
            )
        val recWallpaperList = ViewFinder.findChildViewById(view, R.id.recWallpaperList) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recWallpaperList)
            )
        val toplayout = ViewFinder.findChildViewById(view, R.id.toplayout) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toplayout)
            )
        val tvCategoryName = ViewFinder.findChildViewById(view, R.id.tvCategoryName) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvCategoryName)
            )
        // The arguments follow this binding's constructor order, which puts the root
        // ConstraintLayout fourth, unlike the binding in ShowWallpaperActivity, where the root
        // comes first.
        binding = ActivityWallpaperListBinding(
            ivBack,
            adLayout,
            tvCategoryName,
            view as ConstraintLayout,
            toplayout,
            recWallpaperList
        )
        setContentView(binding.root)

        val category = intent.getStringExtra("category")
        val name = intent.getStringExtra("name")

        // The title is set before the null checks, so it shows the name exactly as passed, which
        // is also the string that has to match a case in the lookup below.
        binding.tvCategoryName.text = name
        // Both extras are required from here on
        category!!
        name!!
        // A new list is built on each onCreate, so a recreated activity rebuilds its items instead
        // of appending to old ones.
        val wallpaperList: ArrayList<WallpaperItem> = arrayListOf()

        // Inside with, each name on the right of a branch resolves to a property of
        // WallpaperNames, and that property supplies the file names for the place.
        with(WallpaperNames) {
            // Matching is exact and case-sensitive on the display name: "Mount Fuji" finds
            // mountFuji, while "mount fuji" or a trailing space falls through to else. An
            // unmatched name gives an empty list, so the screen shows no items and nothing fails.
            val list =
                when (name) {
                    "Lake Tekapo" -> lakeTekapo
                    "Bern" -> bern
                    "Lugano" -> lugano
                    "Chateau de Chillon" -> chateauDeChillon
                    "St. Moritz" -> stMoritz
                    "Matterhorn" -> matterhorn
                    "Swiss National Park" -> swissNationalPark
                    "Christ the Redeemer" -> christTheRedeemer
                    "Glacier National Park" -> glacierNationalPark
                    "Waikiki" -> waikiki
                    "Wild Wadi Waterpark" -> wildWadiWaterpark
                    "Dubai Aquarium and Underwater Zoo area" -> dubaiAquarium
                    "Dubai Dolphinarium" -> dubaiDolphinarium
                    "Palace of Versailles" -> palaceOfVersailles
                    "The Kremlin" -> kremlin
                    "Hermitage Museum" -> hermitageMuseum
                    "Cape Tribulation" -> capeTribulation
                    "Daintree Rainforest" -> daintreeRainforest
                    "Kinkaku-ji" -> kinkakuJi
                    "Jigokudani Monkey Park" -> jigokudaniMonkeyPark
                    "Mount Fuji" -> mountFuji
                    "Arashiyama" -> arashiyama
                    "The Blue Mountains" -> blueMountains
                    "Great Ocean Road" -> greatOceanRoad
                    "Burj Khalifa" -> burjKhalifa
                    "Mount Everest" -> mountEverest
                    "Taj Mahal, India" -> tajMahal
                    "Arabian Desert" -> arabianDesert
                    "Nanga Parbat" -> nangaParbat
                    "Thar Desert" -> tharDesert
                    "Great Pyramid at Giza" -> greatPyramid
                    "Atlantic Ocean" -> atlanticOcean
                    "Arctic Ocean" -> arcticOcean
                    "Indian Ocean" -> indianOcean
                    "Pacific Ocean" -> pacificOcean
                    "Southern Ocean" -> southernOcean
                    "K2" -> k2
                    "Sahara Desert" -> saharaDesert
                    "Sheikh Zayed Mosque" -> sheikhZayedMosque
                    "San Antonio River Walk" -> sanAntonioRiverWalk
                    "Wai-O-Tapu" -> waiOTapu
                    "The Dubai Fountain" -> dubaiFountain
                    "Amazon River" -> amazonRiver
                    "Great Barrier Island" -> greatBarrierIsland
                    "Doha Hamad airport" -> dohaHamadAirport
                    "Dubai International Airport" -> dubaiAirport
                    "Heathrow Airport" -> heathrowAirport
                    "Gatwick London Airport" -> gatwickAirport
                    "Los Angeles Airport" -> losAngelesAirport
                    "Frankfurt Airport" -> frankfurtAirport
                    "Guangzhou Baiynu Airport" -> guangzhouAirport
                    "Incheon Airport" -> incheonAirport
                    "Amsterdam Airport" -> amsterdamAirport
                    "Chicago Airport" -> chicagoAirport
                    "Biarritz" -> biarritz
                    "Beijing Airport" -> beijingAirport
                    "Mont Blanc" -> montBlanc
                    "Chamonix-Mont-Blanc" -> chamonixMontBlanc
                    "Brittany" -> brittany
                    "Golden Gate Bridge" -> goldenGateBridge
                    "Adelaide Hills Road" -> adelaideHillsRoad
                    "Marlborough" -> marlborough
                    "Lake McKenzie" -> lakeMcKenzie
                    "Great Wall of China" -> greatWallOfChina
                    "London Eye" -> londonEye
                    "Russell, Bay Of Islands" -> bayOfIslands
                    "Machu Picchu, Peru" -> machuPicchu
                    "Zhangjiajie Precipitous Pillars" -> zhangjiajiePillars
                    "The Rhine Falls" -> rhineFalls
                    "Rhine River" -> rhineRiver
                    "St lawrence River" -> stLawrenceRiver
                    "Danube River" -> danubeRiver
                    "Nanda Devi" -> nandaDevi
                    "HongKong Airport" -> hongKongAirport
                    "The Yellow Mountain" -> yellowMountain
                    "Hangzhou Next Best Place to Heaven" -> hangzhou
                    "Huangguoshu Waterfall" -> huangguoshuWaterfall
                    "Tokyo Tower" -> tokyoTower
                    "Yellow River" -> yellowRiver
                    "Statue of Liberty" -> statueOfLiberty
                    "Tirich Mir" -> tirichMir
                    "Cologne" -> cologne
                    "Grand Canyon" -> grandCanyon
                    "Dresden" -> dresden
                    "Ramburg Ruin" -> ramburgRuin
                    "Konigssee" -> konigssee
                    "Tower of Pisa" -> towerOfPisa
                    "Sanssouci Park and Palace" -> sanssouciPark
                    "Eiffel Tower Monument" -> eiffelTower
                    "Niagara Falls" -> niagaraFalls
                    "Sonoran Desert" -> sonoranDesert
                    "Mojave Desert" -> mojaveDesert
                    "Gibson Desert" -> gibsonDesert
                    "Chihuahuan Desert" -> chihuahuanDesert
                    "Big Ben" -> bigBen
                    "Stonehenge" -> stonehenge
                    "Neuschwanstein" -> neuschwanstein
                    "Yellowstone National Park" -> yellowstoneNationalPark
                    "Scott Monument" -> scottMonument
                    "Ferrari World" -> ferrariWorld
                    "Ironbridge Gorge" -> ironbridgeGorge
                    "Hadrian's Wall" -> hadriansWall
                    "The Yuanyang Terraced Fields" -> yuanyangTerracedFields
                    "Zhangye Danxia Landscape" -> zhangyeDanxia
                    "Blackpool Tower" -> blackpoolTower
                    "Parana River" -> paranaRiver
                    "Gojal Valley" -> gojalValley
                    "Neelum Valley" -> neelumValley
                    "Gorakh, Hill" -> gorakhHill
                    "Rocamadour" -> rocamadour
                    "Ranikot Fort" -> ranikotFort
                    "Naltar Valley" -> naltarValley
                    "Sajikot Waterfall" -> sajikotWaterfall
                    "Altai" -> altai
                    "Kizhi Island" -> kizhiIsland
                    "Mohenjo daro" -> mohenjoDaro
                    "Kangchenjunga" -> kangchenjunga
                    "Toubkal" -> toubkal
                    "Walt Disney Resort" -> waltDisneyResort
                    else -> arrayListOf()
                }
            // Each file name yields one item whose two URLs differ only in the Original or
            // Thumbnail folder. With category "Places", name "Bern" and file "a.jpg", the full URL
            // ends in Places/Bern/Original/a.jpg and the thumbnail URL ends in
            // Places/Bern/Thumbnail/a.jpg. Names that contain spaces are inserted raw, and
            // ShowWallpaperActivity encodes the spaces in the key it receives. Items appear in the
            // order of the WallpaperNames list.
            list.forEach { fileName ->
                wallpaperList.add(
                    WallpaperItem(
                        name,
                        "https://cdn.example/assets/wallpapers/$category/$name/" +
                                "Original/" + fileName,
                        "https://cdn.example/assets/wallpapers/$category/$name/" +
                                "Thumbnail/" + fileName

                    )
                )
            }
        }

        // Assigned before the adapter is created so that the adapter and the click callback work
        // on the same list instance.
        wallpapers = wallpaperList
        // LinearLayoutManager defaults to a vertical list, so the wallpapers stack one per row.
        binding.recWallpaperList.layoutManager = LinearLayoutManager(this)
        // The callback captures category and name after the !! checks above, so both are known to
        // be non-null when a click arrives. Because they are non-null, toString() passes them on
        // unchanged.
        adapter = WallpaperAdapter(applicationContext, wallpapers, object : WallpaperAdapter.OnWallpaperClickListener {
            override fun onWallpaperClick(position: Int) {
                // The position has to be a valid index into wallpapers; an out-of-range value
                // would throw IndexOutOfBoundsException before any intent is built.
                val wallpaper = wallpapers[position].wallpaper
                val wallpaperURLKey = wallpapers[position].mainWallpaperUrl
                // The extras use the keys that ShowWallpaperActivity reads. Category and name
                // choose its cache folder, and wallpaperUrlKey is the URL whose last path segment
                // names the cached file.
                startActivity(
                    Intent(
                        applicationContext,
                        ShowWallpaperActivity::class.java
                    ).putExtra("category", category.toString()).putExtra("name", name.toString())
                        .putExtra("wallpaper", wallpaper).putExtra("wallpaperUrlKey", wallpaperURLKey)
                )
            }

        })

        binding.recWallpaperList.adapter = adapter
        // Back handling goes to ClearOrBackClickListener, which receives this activity.
        binding.ivBack.setOnClickListener(ClearOrBackClickListener(this, 10))
    }
}
