/*
 * Shows the details of one airport on a screen chosen by an integer intent extra, and fills a
 * banner ad at the bottom. onCreate inflates the layout, sets the title from a second extra and
 * starts the banner. It then loads the fixed airport list and matches the extra against drawable
 * resource ids to pick one entry. That entry's fields go into the text views, its image loads
 * through Glide, and a street-view click listener is attached. The list must be loaded before any
 * branch indexes it, and the ad container must be found before the banner is built. The AdView
 * kept in a field is released in onDestroy.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.airport

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.content.SharedPreferences

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.AppConstants.AppConstants
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExModelAirPort

/**
 * Reads two intent extras: "airportname", a string shown as the title, and "id", an int compared
 * against drawable ids to choose which airport to display.
 */
class AirportDetails  : AppCompatActivity() {

    /**
     * Filled only by prepareListData; onCreate reads indexes 0 to 11 from it, so reading it before
     * that call throws UninitializedPropertyAccessException.
     */
    lateinit var mChilds: MutableList<ListExModelAirPort>
    lateinit var editor: SharedPreferences.Editor
    lateinit var pref : SharedPreferences
    /**
     * Null when the extra is absent; setting null on a TextView leaves the title empty rather than
     * failing.
     */
    var airportname:String?=null
    lateinit var titttle : TextView
    /**
     * Assigned in onCreate before loadBanner, because both loadBanner and the adSize getter read
     * this container.
     */
    private lateinit var adContainerView: FrameLayout
    /**
     * Kept so onDestroy can release the banner; it stays null if loadBanner never ran.
     */
    private var adView: AdView? = null

    lateinit var tv_CodeHeading : TextView
    lateinit var tv_Website_heading : TextView
    lateinit var tv_annualPessangerHeading : TextView
    lateinit var tv_annualFlightheading : TextView
    lateinit var tv_header : TextView
    lateinit var tv_Address : TextView
    lateinit var tv_Code : TextView
    lateinit var tv_Elevation : TextView
    lateinit var tv_annualPessanger : TextView
    lateinit var tv_annualFlight : TextView
    lateinit var tv_Website : TextView
    /**
     * The private setter means only this activity writes it. A missing extra gives 0, which equals
     * no resource id, so the default case in onCreate shows the twelfth entry.
     */
    var id : Int = 0
        private set
    lateinit var image_imgae : ImageView
    lateinit var imageview_airport : TextView
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.airport_details_activity)

        // The title is set outside the try below, so it still appears even if filling the details
        // fails.
        titttle = findViewById(R.id.title)
        airportname = intent.getStringExtra("airportname")
        titttle.text = airportname

        ///////////////////  Shared Preference Code ////////////////////
        pref = getSharedPreferences("earth", Context.MODE_PRIVATE)
        editor = pref.edit()


        // The container must be looked up before loadBanner, which adds the AdView to it and
        // measures its width.
        adContainerView = findViewById(R.id.bannerad)
        loadBanner()


           // Any failure in reading the device id is printed and swallowed, so it never stops the
           // details from loading.
           try{
               val androidId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)

               if(androidId != null){

                   val bundle = Bundle()
                   bundle.putString("item_name", "Airport Detail Screen")

               }

               else{
                   val bundle = Bundle()
                   bundle.putString("item_id", "id_not_found")
                   bundle.putString("item_name", "Airport Detail Screen")
                   bundle.putString("content_type", "Hit")
               }

           }catch (e : Exception){
               e.printStackTrace()
           }

        try{

            // For example, an id equal to R.drawable.p_3 selects index 2 and the "Dubai
            // International" header.
            id  = intent.getIntExtra("id", 0)

            image_imgae = findViewById(R.id.image_imgae)
            tv_Address = findViewById(R.id.tv_Address)
            tv_Code = findViewById(R.id.tv_Code)
            imageview_airport = findViewById(R.id.imageview_airport)
            tv_Elevation = findViewById(R.id.tv_Elevation)
            tv_annualPessanger = findViewById(R.id.tv_annualPessanger)
            tv_annualFlight = findViewById(R.id.tv_annualFlight)
            tv_Website = findViewById(R.id.tv_Website)
            tv_CodeHeading = findViewById(R.id.tv_CodeHeading)
            tv_Website_heading = findViewById(R.id.tv_Website_heading)
            tv_annualPessangerHeading = findViewById(R.id.tv_annualPessangerHeading)
            tv_annualFlightheading = findViewById(R.id.tv_annualFlightheading)
            tv_header = findViewById(R.id.tv_header)

            // Must run before the branches below, which index mChilds directly.
            prepareListData()

            // Each p_N from p_1 to p_11 maps to index N minus 1; every other value falls to the
            // final else and index 11. Each branch sets a fixed header, copies six fields from the
            // entry, loads its image and sets its own click listener.
            if(id == R.drawable.p_1){

                tv_header.setText("Heathrow, UK")
                tv_Address.setText(mChilds[0].address)
                tv_Code.setText(mChilds[0].code)
                tv_Elevation.setText(mChilds[0].elevation)
                tv_annualPessanger.setText(mChilds[0].annualpassanger)
                tv_annualFlight.setText(mChilds[0].annualfligth)
                tv_Website.setText(mChilds[0].website)

                // Glide.with(this) ties the image request to this activity's lifecycle, so the
                // load is dropped when the activity is destroyed.
                Glide.with(this).load(mChilds[0].imagestreetview).into(image_imgae)

                // The activity is passed in as the listener's context; every branch attaches a
                // different listener class to the same view.
                imageview_airport.setOnClickListener(HeathrowStreetViewClickListener(this))
            }

            else if(id == R.drawable.p_2){

                tv_header.setText("Hong Kong")
                tv_Address.setText(mChilds[1].address)
                tv_Code.setText(mChilds[1].code)
                tv_Elevation.setText(mChilds[1].elevation)
                tv_annualPessanger.setText(mChilds[1].annualpassanger)
                tv_annualFlight.setText(mChilds[1].annualfligth)
                tv_Website.setText(mChilds[1].website)

                Glide.with(this).load(mChilds[1].imagestreetview).into(image_imgae)

                imageview_airport.setOnClickListener(HongKongStreetViewClickListener(this))
            }
            else if(id == R.drawable.p_3){

                tv_header.setText("Dubai International")
                tv_Address.setText(mChilds[2].address)
                tv_Code.setText(mChilds[2].code)
                tv_Elevation.setText(mChilds[2].elevation)
                tv_annualPessanger.setText(mChilds[2].annualpassanger)
                tv_annualFlight.setText(mChilds[2].annualfligth)
                tv_Website.setText(mChilds[2].website)

                Glide.with(this).load(mChilds[2].imagestreetview).into(image_imgae)

                imageview_airport.setOnClickListener(DubaiStreetViewClickListener(this))
            }
            else if(id == R.drawable.p_4){

                tv_header.setText("Incheon Airport")
                tv_Address.setText(mChilds[3].address)
                tv_Code.setText(mChilds[3].code)
                tv_Elevation.setText(mChilds[3].elevation)
                tv_annualPessanger.setText(mChilds[3].annualpassanger)
                tv_annualFlight.setText(mChilds[3].annualfligth)
                tv_Website.setText(mChilds[3].website)

                Glide.with(this).load(mChilds[3].imagestreetview).into(image_imgae)

                imageview_airport.setOnClickListener(IncheonStreetViewClickListener(this))
            }
            else if(id == R.drawable.p_5){

                tv_header.setText("O'Hare Airport")
                tv_Address.setText(mChilds[4].address)
                tv_Code.setText(mChilds[4].code)
                tv_Elevation.setText(mChilds[4].elevation)
                tv_annualPessanger.setText(mChilds[4].annualpassanger)
                tv_annualFlight.setText(mChilds[4].annualfligth)
                tv_Website.setText(mChilds[4].website)

                Glide.with(this).load(mChilds[4].imagestreetview).into(image_imgae)

                imageview_airport.setOnClickListener(OHareStreetViewClickListener(this))
            }
            else if(id == R.drawable.p_6){

                tv_header.setText("Beijing Capital")
                tv_Address.setText(mChilds[5].address)
                tv_Code.setText(mChilds[5].code)
                tv_Elevation.setText(mChilds[5].elevation)
                tv_annualPessanger.setText(mChilds[5].annualpassanger)
                tv_annualFlight.setText(mChilds[5].annualfligth)
                tv_Website.setText(mChilds[5].website)

                Glide.with(this).load(mChilds[5].imagestreetview).into(image_imgae)

                imageview_airport.setOnClickListener(BeijingStreetViewClickListener(this))
            }
            else if(id == R.drawable.p_7){

                tv_header.setText("Amsterdam Airport")
                tv_Address.setText(mChilds[6].address)
                tv_Code.setText(mChilds[6].code)
                tv_Elevation.setText(mChilds[6].elevation)
                tv_annualPessanger.setText(mChilds[6].annualpassanger)
                tv_annualFlight.setText(mChilds[6].annualfligth)
                tv_Website.setText(mChilds[6].website)

                Glide.with(this).load(mChilds[6].imagestreetview).into(image_imgae)

                imageview_airport.setOnClickListener(AmsterdamStreetViewClickListener(this))
            }
            else if(id == R.drawable.p_8){

                tv_header.setText("Frankfurt, Germany")
                tv_Address.setText(mChilds[7].address)
                tv_Code.setText(mChilds[7].code)
                tv_Elevation.setText(mChilds[7].elevation)
                tv_annualPessanger.setText(mChilds[7].annualpassanger)
                tv_annualFlight.setText(mChilds[7].annualfligth)
                tv_Website.setText(mChilds[7].website)

                Glide.with(this).load(mChilds[7].imagestreetview).into(image_imgae)

                imageview_airport.setOnClickListener(FrankfurtStreetViewClickListener(this))
            }
            else if(id == R.drawable.p_9){

                tv_header.setText("Hamad Airport")
                tv_Address.setText(mChilds[8].address)
                tv_Code.setText(mChilds[8].code)
                tv_Elevation.setText(mChilds[8].elevation)
                tv_annualPessanger.setText(mChilds[8].annualpassanger)
                tv_annualFlight.setText(mChilds[8].annualfligth)
                tv_Website.setText(mChilds[8].website)

                Glide.with(this).load(mChilds[8].imagestreetview).into(image_imgae)

                imageview_airport.setOnClickListener(HamadStreetViewClickListener(this))
            }
            else if(id == R.drawable.p_10){

                tv_header.setText("Gatwick, England")
                tv_Address.setText(mChilds[9].address)
                tv_Code.setText(mChilds[9].code)
                tv_Elevation.setText(mChilds[9].elevation)
                tv_annualPessanger.setText(mChilds[9].annualpassanger)
                tv_annualFlight.setText(mChilds[9].annualfligth)
                tv_Website.setText(mChilds[9].website)

                Glide.with(this).load(mChilds[9].imagestreetview).into(image_imgae)

                imageview_airport.setOnClickListener(GatwickStreetViewClickListener(this))
            }
            else if(id == R.drawable.p_11){

                tv_header.setText("Los Angeles Airport")
                tv_Address.setText(mChilds[10].address)
                tv_Code.setText(mChilds[10].code)
                tv_Elevation.setText(mChilds[10].elevation)
                tv_annualPessanger.setText(mChilds[10].annualpassanger)
                tv_annualFlight.setText(mChilds[10].annualfligth)
                tv_Website.setText(mChilds[10].website)

                Glide.with(this).load(mChilds[10].imagestreetview).into(image_imgae)

                imageview_airport.setOnClickListener(LosAngelesStreetViewClickListener(this))
            }
            else{

                tv_header.setText("Guangzhou Baiyun")
                tv_Address.setText(mChilds[11].address)
                tv_Code.setText(mChilds[11].code)
                tv_Elevation.setText(mChilds[11].elevation)
                tv_annualPessanger.setText(mChilds[11].annualpassanger)
                tv_annualFlight.setText(mChilds[11].annualfligth)
                tv_Website.setText(mChilds[11].website)

                Glide.with(this).load(mChilds[11].imagestreetview).into(image_imgae)

                imageview_airport.setOnClickListener(GuangzhouStreetViewClickListener(this))
            }


        }catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Takes the fixed list of twelve airports from AppConstants. The position of each entry is its
     * index in onCreate.
     */
    private fun prepareListData() {
        mChilds = AppConstants().getAirportsData()
    }

    /**
     * Builds a fresh AdView each call and stores it in the field before anything else, so
     * onDestroy can always reach the latest one.
     */
    private fun loadBanner() {
        val adView = AdView(this)
        this.adView = adView

        adView.adUnitId = resources.getString(R.string.banner_home_footer)
        // Clearing the container first means a repeated call replaces the old banner instead of
        // stacking a second one beside it.
        adContainerView.removeAllViews()
        adContainerView.addView(adView)

        val adSize = this.adSize

        // The size is set before loadAd, since an AdView needs its size fixed before it can load a
        // request.
        adView.setAdSize(adSize)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

    }
    /**
     * Gives an anchored adaptive banner size whose width is in density-independent pixels, derived
     * from the container width or, if that is still zero, the full screen width.
     */
    private val adSize: AdSize
        get() {
            // Determine the screen width (less decorations) to use for the ad width.

            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            var adWidthPixels = adContainerView.width.toFloat()

            // In onCreate the container has not been laid out yet, so its width is 0 and the
            // screen width is used instead.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            // Converts pixels to dp, truncating toward zero: a 1080 px wide screen with density
            // 2.75 gives 392.7, which becomes 392.
            val adWidth = (adWidthPixels / density).toInt()

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }
    /**
     * Finishes this activity directly instead of going through the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }
    /**
     * The AdView is destroyed before super.onDestroy so the ad stops while the activity is still
     * valid; the safe call skips this when no banner was built.
     */
    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }
    /**
     * Public and takes a View, which is the signature a layout onClick attribute requires; it
     * closes the screen just as back does.
     */
    fun Finish(view: View)
    {
        finish()
    }


}
