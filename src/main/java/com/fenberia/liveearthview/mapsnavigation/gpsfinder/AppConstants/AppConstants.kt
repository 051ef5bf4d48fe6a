/*
 * Builds the fixed sample data that the app's list screens use. Each getter creates a new list,
 * fills it with constructor calls holding hard-coded text, drawable ids and pairs of Doubles, and
 * returns it. No method reads input, files or the network, so a result depends only on which
 * getter is called. The twelve country getters all write into the shared mChilds field, while the
 * wonder, desert, river, peak and ocean getters each own one field, and the airport getter keeps
 * its list in a local. Getters can run in any order, but every field is lateinit, so reading a
 * field before its getter has run throws.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.AppConstants

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExCountries
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExDeserts
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExModelAirPort
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExModelWorldWonders
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExOceans
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExPeaks
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExRivers

/**
 * The class takes no constructor arguments and holds no state beyond the six list fields, so an
 * instance is cheap to create. Callers that keep one instance and call several country getters
 * share mChilds among those lists, while separate instances share nothing. Lists are handed out
 * without copies: the caller gets the very object the field points to. Adding to or removing from
 * a returned list therefore also changes what the field holds, until the next call to a getter
 * that writes that field replaces it.
 */
class AppConstants() {


    /**
     * All twelve country getters share this field, and each one points it at a brand-new ArrayList
     * before filling it. A list returned earlier keeps its own entries after a later call, because
     * the field is rebound rather than cleared. For example, calling getUKData and then
     * getJapanData leaves the caller holding a 7-entry list and a 5-entry list, and the field ends
     * on the Japanese one. Reading the field before any country getter has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit  var mChilds: MutableList<ListExCountries>

    /**
     * Only getRiversData assigns this field, and that method also returns it. Until it has run
     * once, any read of this property throws.
     */
    lateinit var mRivers: MutableList<ListExRivers>

    /**
     * Only getDesertsData writes this field, which then holds the seven desert entries it builds.
     */
    lateinit var mDeserts: MutableList<ListExDeserts>

    /**
     * Only getOceansData sets this field. The object it refers to is the one that method hands
     * back.
     */
    lateinit var mOceans: MutableList<ListExOceans>

    /**
     * Only getPeaksData assigns this field. Like the others, it stays unset and throws on read
     * until that method is called.
     */
    lateinit var mPeaks: MutableList<ListExPeaks>

    /**
     * Only getWorldwonders writes this field. That is the only getter whose constructor calls put
     * the drawable last.
     */
    lateinit var mWOnders: MutableList<ListExModelWorldWonders>

    /**
     * Returns eight entries and is the only country list whose images differ per entry: p_1
     * through p_8, in order. The same ids are the first eight drawables in getAirportsData, so
     * replacing one of these images changes both lists. For instance, p_1 appears on the Grand
     * Canyon entry and on the Heathrow entry.
     */
    fun getAmericaData(): MutableList<ListExCountries> {


        // Rebinding the field here, rather than calling clear, keeps a list handed out by an
        // earlier country call unchanged. It also means this method never sees entries left behind
        // by another getter.
        mChilds = ArrayList()

        mChilds.add(
            ListExCountries(
                "Grand Canyon",
                R.drawable.p_1,
                "Grand Canyon National Park, in Arizona, is home to much of the immense Grand Canyon, with its layered bands of red rock revealing millions of years of geological history",
                " Arizona, USA",
                "4,926 Km\u00B2", 36.1118, -112.0888

            )
        )


        // The two Doubles here carry seven decimal places, against four in the entry above.
        // Nothing in this method rounds or pads them, so the precision written is the precision
        // passed on.
        mChilds.add(
            ListExCountries(
                "Niagara Falls",
                R.drawable.p_2,
                "Niagara Falls is the collective name for three waterfalls that straddle the international border between the Canadian province of Ontario and the US state of New York",
                "Niagara Falls, NY 14303, United States",
                "43.58 km\u00B2", 43.0828333, -79.0747545


            )
        )


        // The location argument is one long string listing several counties across three states.
        // It is a single value, not a list, so the caller receives it as plain text. The two
        // Doubles are written with no space after the comma, which Kotlin reads the same as the
        // spaced form.
        mChilds.add(
            ListExCountries(
                "Yellowstone National Park",
                R.drawable.p_3,
                "Yellowstone National Park is a nearly 3,500-sq.-mile wilderness recreation area atop a volcanic hot spot. Mostly in Wyoming, the park spreads into parts of Montana and Idaho too. Yellowstone features dramatic canyons, alpine rivers, lush forests, hot springs and gushing geysers, including its most famous",

                "United States Park County, Wyoming Teton County, WyomingGallatin County, Montan Park County, Montan Fremont County, Idaho",
                "8,991 Km\u00B2", 44.427963,-110.588455

            )
        )


        // The size text 101 Km² has no thousands separator, while values above 1,000, such as
        // 4,926 earlier, carry a comma. That comma is part of the literal, not something this code
        // adds.
        mChilds.add(
            ListExCountries(
                "Walt Disney Resort",
                R.drawable.p_4,
                "The Walt Disney World Resort, also called Walt Disney World and Disney World, is an entertainment complex in Bay Lake and Lake Buena Vista, Florida, in the United States, near the cities Orlando and Kissimmee",
                "Walt Disney World Resort, Orlando, FL 32830, USA",
                "101 Km\u00B2", 28.385233, -81.563874

            )
        )


        // Units are chosen entry by entry. This one uses m² where its neighbours use Km², so 2,737
        // cannot be compared with the 101 before it without reading the unit inside the string.
        mChilds.add(
            ListExCountries(
                "Golden Gate Bridge",
                R.drawable.p_5,
                "The Golden Gate Bridge is a suspension bridge spanning the Golden Gate, the one-mile-wide strait connecting San Francisco Bay and the Pacific Ocean",
                "Golden Gate Bridge, San Francisco, CA, USA",
                "2,737 m\u00B2", 37.8200274, -122.478869

            )
        )


        // The description contains a curly apostrophe, in Aquarium’s. Unlike a straight double
        // quote, it does not end the Kotlin string, so it needs no escape.
        mChilds.add(
            ListExCountries(
                "Waikiki",
                R.drawable.p_6,
                "High-rise hotels line the shore in Waikiki, a vibrant neighborhood known for its popular surf beach. Designer fashion stores line Kalakaua Avenue and nearby streets, and the area buzzes after dark with waterside cocktail bars, fine dining and Kuhio Beach hula shows. Honolulu Zoo is home to Komodo dragons and wandering peacocks, while parrotfish and urchins inhabit Waikiki Aquarium’s reef exhibit",
                "Honolulu, Hawaii, USA",
                "8.806 Km\u00B2", 21.2823922, -157.8374099

            )
        )


        // The location here starts with a street number and ends with a postcode, while other
        // entries give only a region. Both kinds share the same fourth argument, a plain String.
        mChilds.add(
            ListExCountries(
                "San Antonio River Walk",
                R.drawable.p_7,
                "The San Antonio River Walk is a city park and network of walkways along the banks of the San Antonio River, one story beneath the streets of San Antonio, Texas, United States",

                "849 E Commerce St, San Antonio, TX 78205, USA",
                "8.806 Km\u00B2" , 29.4243445, -98.4851699

            )
        )

        // This is the last of the eight entries, so after this add the list has size 8, with p_8
        // at index 7. The two spaces between the Doubles are whitespace outside any literal and
        // have no effect.
        mChilds.add(
            ListExCountries(
                "Glacier National Park",
                R.drawable.p_8,
                "Glacier National Park is a 1,583-sq.-mi. wilderness area in Montana's Rocky Mountains, with glacier-carved peaks and valleys running to the Canadian border. It's crossed by the mountainous Going-to-the-Sun Road. Among more than 700 miles of hiking trails, it has a route to photogenic Hidden Lake. Other activities include backpacking, cycling and camping. Diverse wildlife ranges from mountain goats to grizzly bears",
                "Montana, USA",
                "4,100.77 Km\u00B2" , 48.7600026,  -113.7295266

            )
        )

        // Returns the field itself, so the caller and mChilds refer to the same list until the
        // next country getter rebinds the field.
        return mChilds
    }

    /**
     * Builds seven UK entries that all pass R.drawable.switzerland2 as the second argument. Every
     * item in this list therefore carries the same image id.
     */
    fun getUKData(): MutableList<ListExCountries> {


        // A fresh list on each call means that two calls return two distinct list objects with
        // equal content. An identity comparison between them is false, although their entries were
        // built from the same literals.
        mChilds = ArrayList()

        // The location text starts with a space. The string is passed untrimmed, so any trimming
        // is left to the caller.
        mChilds.add(
            ListExCountries(
                "Stonehenge",
                R.drawable.switzerland2,
                "Stonehenge is a prehistoric monument in Wiltshire, England, two miles west of Amesbury. It consists of a ring of standing stones, with each standing stone around 13 feet high, seven feet wide and weighing around 25 tons",
                " Amesbury, Salisbury SP4 7DE, UK",
                "26 Km\u00B2", 51.1786423, -1.8262766

            )
        )


        // The size 5.479 Km² uses a period as the decimal mark. As in 4,100.77 in the America
        // list, the comma groups thousands and the period marks decimals.
        mChilds.add(
            ListExCountries(
                "Ironbridge Gorge",
                R.drawable.switzerland2,
                "Ironbridge is a town on the River Severn, at the heart of the Ironbridge Gorge, in Shropshire, England. It lies in the civil parish of The Gorge, in the borough of Telford and Wrekin. Ironbridge developed beside, and takes its name from, The Iron Bridge, a 30-metre cast iron bridge that opened in 1781",
                "Ironbridge, United Kingdom",
                "5.479 Km\u00B2", 52.627475, -2.4850819


            )
        )


        // The size text here is 60.8 Km, with no square sign. The slot holds whatever measure the
        // entry supplies, length or area, and the unit lives inside the text.
        mChilds.add(
            ListExCountries(
                "Hadrian's Wall",
                R.drawable.switzerland2,
                "Hadrian's Wall, also called the Roman Wall, Picts' Wall, or Vallum Hadriani in Latin, was a defensive fortification in the Roman province of Britannia, begun in AD 122 in the reign of the emperor Hadrian.",


                "Brampton CA8 7DD, UK",
                "60.8 Km", 54.9899016,-2.603885

            )
        )


        // Heights such as this 135 m and Big Ben's 96 m share one slot with areas such as
        // Stonehenge's 26 Km². Nothing in the types separates the two kinds, so only the unit
        // suffix in the string tells them apart.
        mChilds.add(
            ListExCountries(
                "London Eye",
                R.drawable.switzerland2,
                "The London Eye is a cantilevered observation wheel on the South Bank of the River Thames in London. It is Europe's tallest cantilevered observation wheel, is the most popular paid tourist attraction in the United Kingdom with over 3.75 million visitors annually, and has made many appearances in popular culture",
                "Lambeth, London SE1 7PB, UK",
                "135 m", 51.503319, -0.119403

            )
        )


        // The description and location are separated here by a blank line in the source. Blank
        // lines between arguments do not change the call or the argument order.
        mChilds.add(
            ListExCountries(
                "Blackpool Tower",
                R.drawable.switzerland2,
                "Blackpool Tower is a tourist attraction in Blackpool, Lancashire, England, which was opened to the public on 14 May 1894. Inspired by the Eiffel Tower in Paris, it is 518 feet tall and is the 120th tallest freestanding tower in the world",

                "Promenade, Blackpool FY1 4BJ, UK",
                "5,050 m\u00B2", 53.8158432, -3.0553499

            )
        )


        // The description contains the accented é of José. It is stored as an ordinary character
        // in the literal and reaches the caller unchanged.
        mChilds.add(
            ListExCountries(
                "Scott Monument",
                R.drawable.switzerland2,
                "The Scott Monument is a Victorian Gothic monument to Scottish author Sir Walter Scott. It is the second largest monument to a writer in the world after the José Martí monument in Havana",

                "E. Princes St Gardens, Edinburgh EH2 2EJ, UK",
                "60 m", 55.952384, -3.1954628

            )
        )

        // This is the seventh and last UK entry, so the returned list has Stonehenge at index 0
        // and Big Ben at index 6.
        mChilds.add(
            ListExCountries(
                "Big Ben",
                R.drawable.switzerland2,
                "Big Ben is the nickname for the Great Bell of the clock at the north end of the Palace of Westminster in London and is usually extended to refer to both the clock and the clock tower",
                "Westminster, London SW1A 0AA, UK",
                "96 m", 51.50094, -0.124583

            )
        )

        return mChilds
    }

    /**
     * Fills six Australian entries, each with R.drawable.pakistan2 as its image. No other method
     * in this class uses that id.
     */
    fun getAustraliaData(): MutableList<ListExCountries> {


        // Each call rebinds the shared field to a new list, so these six entries never mix with
        // the eight from the America getter, even when both run on one instance.
        mChilds = ArrayList()

        // The first Double here is negative, -25.443023, as it is in all six Australian entries.
        // The sign is part of the literal and is passed as written.
        mChilds.add(
            ListExCountries(
                "Lake McKenzie",
                R.drawable.pakistan2,
                "Lake McKenzie is a perched lake on Fraser Island in Queensland, Australia. The lake is located in the Great Sandy National Park. The lake is located 6.2 km southeast of Kingfisher Resort. It is 1,200 metres long and up to 930 metres wide. It is approximately 150 hectares in area",
                "Fraser Island",
                "1.5 Km\u00B2", -25.443023, 153.055041

            )
        )


        // The location is a street address and the size is 795.1 Km², in the fourth and fifth
        // slots. Both are Strings, so swapping them by mistake would still compile and would only
        // show up in the displayed text.
        mChilds.add(
            ListExCountries(
                "Adelaide Hills Road",
                R.drawable.pakistan2,
                "Adelaide Hills Council is a local government area in the Adelaide Hills of South Australia. It is in the hills east of Adelaide, the capital of South Australia, and extends from the South Para Reservoir in the north to the Mount Bold Reservoir in the south",

                "68 Mount Barker Rd, Hahndorf SA 5245, Australia",
                "795.1 Km\u00B2", -34.8703982, 138.6374879


            )
        )


        // The description mentions a 243-kilometre road, while the size slot holds 392 Km². The
        // class keeps the two independent and never checks that one agrees with the other.
        mChilds.add(
            ListExCountries(
                "Great Ocean Road",
                R.drawable.pakistan2,
                "The Great Ocean Road is an Australian National Heritage listed 243-kilometre (151 mi) stretch of road along the south-eastern coast of Australia between the Victorian cities of Torquay and Allansford",

                "Suite 4.09/2 Queen St, Melbourne VIC 3000, Australia",
                "392 Km\u00B2" , -38.7638109, 143.474592

            )
        )


        // The 1,200 Km² here restates the "around 1,200 square kilometres" from the description in
        // short form. Editing one does not update the other.
        mChilds.add(
            ListExCountries(
                "Daintree Rainforest",
                R.drawable.pakistan2,
                "The Daintree Rainforest is a region located on the north east coast of Queensland, Australia, north of Mossman and Cairns. At around 1,200 square kilometres, the Daintree is a part of the largest continuous area of tropical rainforest on the Australian continent",

                "2333 Cape Tribulation Rd, Cape Tribulation QLD 4873, Australia",
                "1,200 Km\u00B2" , -16.249591, 145.318255
            )
        )


        // This is the fifth of six entries. Its position comes only from the order of the add
        // calls, since nothing here sorts the list.
        mChilds.add(
            ListExCountries(
                "Cape Tribulation",
                R.drawable.pakistan2,
                "Cape Tribulation is a remote headland and ecotourism destination in northeast Queensland, Australia. A coastal area within Daintree National Park, it offers a combination of rainforest and beaches. Boat tours are available to the Great Barrier Reef, lying to the east. Walking routes include boardwalks and a ridge trail on Mount Sorrow. Bird-watching and jungle zip-lining are popular activities",

                "QueenLand",
                "125.6 Km\u00B2" , -16.0871317, 145.4637611

            )
        )


        // The location is a distance phrase rather than an address. Parentheses such as those in
        // (31 mi) need no escaping inside a Kotlin string.
        mChilds.add(
            ListExCountries(
                "The Blue Mountains",
                R.drawable.pakistan2,
                "The Blue Mountains is a rugged region west of Sydney in Australia’s New South Wales. Known for dramatic scenery, it encompasses steep cliffs, eucalyptus forests, waterfalls and villages dotted with guesthouses, galleries and gardens. Katoomba, a major town in the area, borders Blue Mountains National Park and its bushwalking trails. Echo Point affords views of the storied Three Sisters sandstone rock formation",
                "50 km (31 mi) NW of Sydney CBD",
                "11,400 Km\u00B2", -33.72802, 150.374265

            )
        )

        return mChilds
    }


    /**
     * Builds six German entries, each with R.drawable.switzerland2. That id appears in ten of the
     * twelve country getters; only the America and Australia getters use other images.
     */
    fun getGermanyData(): MutableList<ListExCountries> {


        mChilds = ArrayList()

        // The location uses a label style, "Germany, State: North Rhine-Westphalia". Each entry
        // chooses its own format for this slot.
        mChilds.add(
            ListExCountries(
                "Cologne",
                R.drawable.switzerland2,
                "Cologne, a 2,000-year-old city spanning the Rhine River in western Germany, is the region’s cultural hub. A landmark of High Gothic architecture set amid reconstructed old town, the twin-spired Cologne Cathedral is also known for its gilded medieval reliquary and sweeping river views. The adjacent Museum Ludwig showcases 20th-century art, including many masterpieces by Picasso, and the Romano-Germanic Museum houses Roman antiquities",
                "Germany, State: North Rhine-Westphalia",
                "405.2 Km\u00B2", 50.941024, 6.9686623

            )
        )


        // The size text starts with a space, " 65 m²". It is passed untrimmed, like the other
        // values in this class that begin with a space.
        mChilds.add(
            ListExCountries(
                "Neuschwanstein",
                R.drawable.switzerland2,
                "Neuschwanstein Castle is a 19th-century Romanesque Revival palace on a rugged hill above the village of Hohenschwangau near Füssen in southwest Bavaria, Germany. The palace was commissioned by Ludwig II of Bavaria as a retreat and in honour of Richard Wagner",
                "Neuschwansteinstraße 20, 87645 Schwangau, Germany",
                " 65 m\u00B2", 47.5574831, 10.7471825

            )
        )

        // The Doubles sit on the same line as the size text, and the call closes without the
        // trailing blank line that other entries have. Layout differences like this have no effect
        // on the values.
        mChilds.add(
            ListExCountries(
                "Dresden",
                R.drawable.switzerland2,
                "Dresden, capital of the eastern German state of Saxony, is distinguished by the celebrated art museums and classic architecture of its reconstructed old town. Completed in 1743 and rebuilt after WWII, the baroque church Frauenkirche is famed for its grand dome. The Versailles-inspired Zwinger palace houses museums including Gemäldegalerie Alte Meister, exhibiting masterpieces of art like Raphael’s Sistine Madonna.",

                "Saxony, urban district, Germany",
                "328.8 Km\u00B2", 51.0533697, 13.7434011
            )
        )


        // The location packs state and district labels into one value. This includes the ü of
        // Südliche, which is stored as an ordinary character.
        mChilds.add(
            ListExCountries(
                "Ramburg Ruin",
                R.drawable.switzerland2,
                "Ramberg lies in the Palatine Forest Nature Park around 7 km (as the crow flies) north-northeast of Annweiler am Trifels. The Dernbach stream, a tributary of the Eisbach, flows through the village from north to south direction and the village itself is surrounded by forested hills. A few hundred metres north of the built-up area is the valley of Holpertal",

                "Germany State: Rhineland-Palatinate, District: Südliche Weinstraße",
                "7.75 Km\u00B2", 49.2663857, 8.0061642

            )
        )


        // The two Doubles here have five decimal places, fewer than the seven used by most German
        // entries. They are passed through without rounding or padding.
        mChilds.add(
            ListExCountries(
                "Konigssee",
                R.drawable.switzerland2,
                "The Königssee is a natural lake in the extreme southeast Berchtesgadener Land district of the German state of Bavaria, near the Austrian border. Most of the lake is within the Berchtesgaden National Park",

                "Schönau am Königssee, Bavaria, Germany",
                "5.218 Km\u00B2", 47.55369, 12.97643

            )
        )


        // This is the sixth and last German entry, so the list returned below has size 6, with
        // Cologne at index 0.
        mChilds.add(
            ListExCountries(
                "Sanssouci Park and Palace",
                R.drawable.switzerland2,
                "Sanssouci Park is a large park surrounding Sanssouci Palace in Potsdam, Germany. Following the terracing of the vineyard and the completion of the palace, the surroundings were included in the structure. A baroque flower garden with lawns, flower beds, hedges and trees was created",
                "Zur Historischen Mühle 1, 14469 Potsdam, Germany",
                "7.7 Km\u00B2", 52.4044055, 13.0384428

            )
        )

        return mChilds
    }


    /**
     * Builds six French entries, in add order from the Eiffel Tower to Versailles, all with
     * R.drawable.switzerland2.
     */
    fun getFranceData(): MutableList<ListExCountries> {


        mChilds = ArrayList()

        // The description includes a bracketed [3] as literal text. Nothing here strips such
        // markers, so the text reaches the caller as written.
        mChilds.add(
            ListExCountries(
                "Eiffel Tower Monument",
                R.drawable.switzerland2,
                "The Eiffel Tower  is a wrought-iron lattice tower on the Champ de Mars in Paris, France. It is named after the engineer Gustave Eiffel, whose company designed and built the tower. Constructed from 1887–1889 as the entrance to the 1889 World's Fair, it was initially criticized by some of France's leading artists and intellectuals for its design, but it has become a global cultural icon of France and one of the most recognisable structures in the world.[3] The Eiffel Tower is the most-visited paid monument in the world; 6.91 million people ascended it in 2015.",
                "Champ de Mars, 5 Avenue Anatole France, 75007 Paris, France",
                "324 m", 48.858093, 2.294694

            )
        )


        // The size text uses lower-case km², while most entries write Km². These strings are not
        // normalised, so code that splits on the unit has to expect both spellings.
        mChilds.add(
            ListExCountries(
                "Chamonix-Mont-Blanc",
                R.drawable.switzerland2,
                "Chamonix-Mont-Blanc (usually shortened to Chamonix) is a resort area near the junction of France, Switzerland and Italy. At the base of Mont Blanc, the highest summit in the Alps, it's renowned for its skiing. Year-round, cable cars take visitors up to several nearby peaks with panoramic views, including Aiguille du Midi above town, and Pointe Helbronner, across vast glacier fields on the Italian border.",
                "France ,Auvergne-Rhône-Alpes, Haute-Savoie,Arrondissement Bonneville,Canton Le Mont-Blanc",
                "245.46 km\u00B2", 45.9006404, 6.8597965

            )
        )


        // The last three arguments have no spaces around their commas: "27,208
        // Km²",48.2020471,-2.9326435. Kotlin reads them the same as the spaced form, and the comma
        // inside the quotes stays part of the string.
        mChilds.add(
            ListExCountries(
                "Brittany",
                R.drawable.switzerland2,
                "Brittany, France’s northwesternmost region, is a hilly peninsula extending out toward the Atlantic Ocean. Its lengthy, rugged coastline is dotted with beach resorts such as chic Dinard and walled Saint-Malo, built on rock in the English Channel. The Pink Granite Coast is famed for its unusual, blush-hued sand and rocks. Brittany is known for its abundant prehistoric menhirs (a type of megalith)",
                "Northeastern coast of France. Rugged seaside scenery, quaint fishing villages, and weathered sea ports characterize this region",
                "27,208 Km\u00B2",48.2020471,-2.9326435

            )
        )


        // The location lists region, department, arrondissement and canton in one literal, with
        // only spaces between them.
        mChilds.add(
            ListExCountries(
                "Biarritz",
                R.drawable.switzerland2,
                "Biarritz, an elegant seaside town on southwestern France’s Basque coast, has been a popular resort since European royalty began visiting in the 1800s. It’s also a major surfing destination, with long sandy beaches and surf schools. A symbol of Biarritz, the Rocher de la Vierge is a rocky outcrop topped with a statue of the Virgin Mary. Reached via footbridge, it offers sweeping views of the Bay of Biscay.",
                "France Region Nouvelle-Aquitaine Department Pyrénées-Atlantiques Arrondissement Bayonne Canton Biarritz",
                "11.66 Km\u00B2", 43.4840502, -1.570199
            )
        )


        // The description contains accented letters, such as the é in Cité Réligieuse. They are
        // kept exactly as written, and the literal spans several sentences with no line breaks.
        mChilds.add(
            ListExCountries(
                "Rocamadour",
                R.drawable.switzerland2,
                "Rocamadour is a small clifftop village in south-central France. It is known for the Cité Réligieuse complex of religious buildings, accessed via the Grand Escalier staircase. It includes the Chapelle Notre-Dame, with its Black Madonna statue, and the Romanesque-Gothic Basilica of St-Sauveur. La Forêt des Singes, a park where macaques roam free, is to the northeast. The Rocher des Aigles bird park lies to the west.",

                "France Occitanie Lot Gourdon Gramat",
                "49.42 Km\u00B2", 44.7997208, 1.6166667

            )
        )


        // A blank line separates the drawable from the description here. The argument order is
        // unchanged: title, drawable, description, location, size, then the two Doubles.
        mChilds.add(
            ListExCountries(
                "Palace of Versailles",
                R.drawable.switzerland2,

                "The Palace of Versailles was the principal royal residence of France from 1682, under Louis XIV, until the start of the French Revolution in 1789, under Louis XVI. It is located in the department of Yvelines, in the region of Île-de-France, about 20 kilometres southwest of the centre of Paris",
                "Place d'Armes, 78000 Versailles, France",
                "8.2 Km\u00B2" , 48.8055542, 2.117493
            )
        )

        return mChilds
    }


    /**
     * Returns 6 Chinese entries, titled as the wallpaper screen knows them.
     */
    fun getChinaData(): MutableList<ListExCountries> {


        // Every China entry also uses R.drawable.switzerland2 followed by a blank line. The same
        // rebinding rule applies, so the list built here is separate from any country list
        // returned earlier.
        mChilds = ArrayList()

        // The size 16,596 Km² is the largest in this list. Because sizes are strings, ordering
        // them by magnitude would first need the comma removed and the unit stripped.
        mChilds.add(
            ListExCountries(
                "Hangzhou Next Best Place to Heaven",
                R.drawable.switzerland2,

                "Hangzhou, the capital of China’s Zhejiang province, is the southern terminus of the ancient Grand Canal waterway, which originates in Beijing. Its West Lake, celebrated by poets and artists since the 9th century, encompasses islands (reachable by boat), temples, pavilions, gardens and arched bridges. On its south bank is 5-story Leifeng Pagoda, a modern reconstruction of a structure built in 975 A.D",
                "Hangzhou City jurisdiction in Zhejiang",
                "16,596 Km\u00B2" , 30.2288107, 120.139633
            )
        )


        // The size string 322 Km² repeats the 322 square kilometres named in the description.
        mChilds.add(
            ListExCountries(
                "Zhangye Danxia Landscape",
                R.drawable.switzerland2,

                "The Zhangye National Geopark is located in Sunan and Linze counties within the prefecture-level city of Zhangye, in Gansu, China. It covers an area of 322 square kilometres. The site became a quasi-national geopark on April 23, 2012",
                "Linze County and Sunan County",
                "322 Km\u00B2" , 38.9640539, 100.031505
            )
        )


        // The location is a phrase, "Location of the seat in Yunnan", rather than an address. The
        // slot accepts any String.
        mChilds.add(
            ListExCountries(
                "The Yuanyang Terraced Fields",
                R.drawable.switzerland2,

                "Yuanyang Rice Terraces has been a masterpiece of the ingenuity of the Hani people for generations. Southern Ailao Mountain, with this typical tiered landscape, is famed for its unique frontier scenery.",
                "Location of the seat in Yunnan",
                "113 Km\u00B2", 23.219932, 102.835223
            )
        )


        mChilds.add(
            ListExCountries(
                "The Yellow Mountain",
                R.drawable.switzerland2,

                "The area is well known for its scenery, sunsets, peculiarly-shaped granite peaks, Huangshan pine trees, hot springs, winter snow, and views of the clouds from above. Huangshan is a frequent subject of traditional Chinese paintings and literature, as well as modern photography",
                "Huangshan City, Anhui",
                "161 Km\u00B2" , 30.137803, 118.165201
            )
        )


        // The size 48.17 Km² uses a decimal point. The comma-grouped style of 16,596 above and
        // this decimal style both occur within the same list.
        mChilds.add(
            ListExCountries(
                "Zhangjiajie Precipitous Pillars",
                R.drawable.switzerland2,

                "It is unique national forest park located in Zhangjiajie City in Hunan Province in the People's Republic of China. Wulingyuan was officially recognized as a UNESCO World Heritage Site.",
                "Zhangjiajie, Hunan, China",
                "48.17 Km\u00B2", 29.1153672, 110.4784198
            )
        )


        // The size slot holds 101 m, which matches the "101 m wide" in the description. This last
        // China entry therefore carries a width where most entries carry an area.
        mChilds.add(
            ListExCountries(
                "Huangguoshu Waterfall",
                R.drawable.switzerland2,

                "Huangguoshu Waterfall, is one of the largest waterfalls in China and East Asia located on the Baishui River in Anshun, Guizhou province. It is 77.8 m high and 101 m wide. The main waterfall is 67 m high and 83.3 m wide",
                "Zhenning, Anshun, Guizhou, China",
                "101 m", 25.9884705, 105.6676298
            )
        )

        return mChilds
    }


    /**
     * Builds five Japanese entries. Only the Russia getter returns fewer, with four.
     */
    fun getJapanData(): MutableList<ListExCountries> {


        mChilds = ArrayList()

        // The ō in Ōi and Ukyō are ordinary characters in the literals and need no escape.
        mChilds.add(
            ListExCountries(
                "Arashiyama",
                R.drawable.switzerland2,

                "Arashiyama is a district on the western outskirts of Kyoto, Japan. It also refers to the mountain across the Ōi River, which forms a backdrop to the district. Arashiyama is a nationally designated Historic Site and Place of Scenic Beauty.",
                "Ukyō-ku, Kyoto, Kyoto Prefecture, Japan",
                "16 Km\u00B2", 35.0150073, 135.6690379
            )
        )

        // The location includes a postal mark and code, 〒381-0401, as plain text inside the single
        // location String.
        mChilds.add(
            ListExCountries(
                "Jigokudani Monkey Park",
                R.drawable.switzerland2,

                "Jigokudani Monkey Park is located in Yamanouchi, Nagano Prefecture, Japan. It is part of the Joshinetsu Kogen National Park, and is located in the valley of the Yokoyu-River, in the northern part of the prefecture",
                "Japan, 〒381-0401 Nagano Prefecture, Shimotakai District, Yamanouchi, Hirao, 6845",
                "2 Km\u00B2", 36.7330826, 138.4627077
            )
        )

        // The size text starts with a space, " 333 m". It is a height and matches the
        // description's 332.9 metres rounded to whole metres.
        mChilds.add(
            ListExCountries(
                "Tokyo Tower",
                R.drawable.switzerland2,

                "Tokyo Tower is a communications and observation tower in the Shiba-koen district of Minato, Tokyo, Japan. At 332.9 metres, it is the second-tallest structure in Japan. The structure is an Eiffel Tower-inspired lattice tower that is painted white and international orange to comply with air safety regulations",
                "4 Chome-2-8 Shibakoen, Minato, Tokyo 105-0011, Japan",
                " 333 m", 35.6582117, 139.745095
            )
        )


        // The description puts typographic quotation marks around Fuji-san. These curly marks,
        // unlike a straight double quote, do not end the Kotlin string, so no backslash is needed.
        mChilds.add(
            ListExCountries(
                "Mount Fuji",
                R.drawable.switzerland2,

                "Japan’s Mt. Fuji is an active volcano about 100 kilometers southwest of Tokyo. Commonly called “Fuji-san,” it’s the country’s tallest peak, at 3,776 meters. A pilgrimage site for centuries, it’s considered one of Japan’s 3 sacred mountains, and summit hikes remain a popular activity. Its iconic profile is the subject of numerous works of art, notably Edo Period prints by Hokusai and Hiroshige",
                "Chūbu region, Honshu, Japan",
                "207.021 km\u00B2", 35.3627871,138.7283978
            )
        )


        // This is the last of the five Japanese entries, so the returned list has Arashiyama at
        // index 0 and Kinkaku-ji at index 4.
        mChilds.add(
            ListExCountries(
                "Kinkaku-ji",
                R.drawable.switzerland2,

                "Kinkaku-ji, officially named Rokuon-ji, is a Zen Buddhist temple in Kyoto, Japan. It is one of the most popular buildings in Japan, attracting a large number of visitors annually",
                "1 Kinkakujicho, Kita, Kyoto, Kyoto Prefecture 603-8361, Japan",
                " 3,776 m\u00B2", 35.039445, 135.728055
            )
        )

        return mChilds
    }


    /**
     * Builds seven Pakistani entries, each using R.drawable.switzerland2, the same id used by the
     * Germany and France lists.
     */
    fun getPakistanData(): MutableList<ListExCountries> {


        mChilds = ArrayList()

        // The size string starts with a space and uses lower-case km, " 272.06 km²". Both details
        // show that the slot is taken exactly as written.
        mChilds.add(
            ListExCountries(
                "Naltar Valley",
                R.drawable.switzerland2,

                "Naltar is a valley near Gilgit, Hunza and Nomal, Gilgit Baltistan in the Gilgit–Baltistan province of Pakistan. Naltar is 40 km (25 mi) from Gilgit and can be reached by jeeps. Naltar is a forested region known for its dramatic mountain scenery",
                "Pakistan, Gilgit, Baltistan",
                " 272.06 km\u00B2", 36.1641753, 74.184022
            )
        )


        // The two Doubles are separated by a comma with no space, 34.5984792,73.9072966. The
        // compiler needs no whitespace between arguments.
        mChilds.add(
            ListExCountries(
                "Neelum Valley",
                R.drawable.switzerland2,
                "The Neelam Valley, is the northernmost region and district of Azad Kashmir in Pakistan. The district has a population of 191,251 according to the 2017 Census. The district was badly affected by the 2005 Kashmir earthquake",
                "Pakistan, Azad Kashmir",
                "3,621 Km\u00B2" , 34.5984792,73.9072966
            )
        )


        // The location here is just "Gilgit Baltistan". Short and long location strings share the
        // same slot without any difference in handling.
        mChilds.add(
            ListExCountries(
                "Gojal Valley",
                R.drawable.switzerland2,
                "Gojal is a valley situated in the far north of Pakistan. It borders Pakistan and China at Khunjerab Pass and Shimshal valley and Afghanistan at Chipurson valley. It is the largest tehsil of the Gilgit-Baltistan region of Pakistan.",
                "Gilgit Baltistan",
                "8,500 Km\u00B2" , 36.3324931,74.8708726
            )
        )


        // The size text " 61 m²" is the smallest area in this list, and its leading space is part
        // of the value.
        mChilds.add(
            ListExCountries(
                "Sajikot Waterfall",
                R.drawable.switzerland2,
                "Sajikot Waterfall is a waterfall located in Havelian Tehsil, Abbottabad District, in Pakistan's Khyber Pakhtunkhwa Province.It is a popular tourist destination in Abbottabad District. It is 28 kilometres (17 mi) from Havelian and 47 kilometres (29 mi) from Abbottabad District. A newly constructed narrow road from Havelian to Sajikot allows visitors to take their cars right at the top of the waterfall",
                "Waterfall Lake, Sajikot",
                " 61 m\u00B2",34.0009079,73.2782407
            )
        )


        // The size text "31 Km" has no square sign. It is a length sitting in the slot that other
        // entries use for an area.
        mChilds.add(
            ListExCountries(
                "Ranikot Fort",
                R.drawable.switzerland2,
                "Ranikot Fort is a historical Talpur fort near Sann, Jamshoro District, Sindh, Pakistan. Ranikot Fort is also known as The Great Wall of Sindh and is believed to be the world's largest fort. with a circumference of approximately 32 kilometres. The fort's ramparts have been compared to the Great Wall of China",
                "Ranikot fort Wall, Jamshoro, Sindh",
                "31 Km", 25.8975327,  67.9012632
            )
        )


        // The title contains a comma, "Gorakh, Hill". Because it sits inside quotes, it is one
        // argument, not two, so the argument count stays correct.
        mChilds.add(
            ListExCountries(
                "Gorakh, Hill",
                R.drawable.switzerland2,
                "Gorakh, is a Hill Station of Sindh, Pakistan. It is situated at an elevation of 5,689 ft in the Kirthar Mountains, 94 kilometres northwest of Dadu city",

                "Pakistan, Sindh, Gorakh",
                "10 km\u00B2", 26.8634179,67.1501277
            )
        )

        // This is the seventh Pakistani entry, so the list returned below has size 7.
        mChilds.add(
            ListExCountries(
                "Mohenjo daro",
                R.drawable.switzerland2,
                "Mohenjo-daro is an archaeological site in the province of Sindh, Pakistan. Built around 2500 BCE, it was one of the largest settlements of the ancient Indus Valley civilization, and one of the world's",

                " Mohenjo-daro, Larkana, Sindh",
                "2.40 Km\u00B2", 27.3242933, 68.135689
            )
        )

        return mChilds
    }


    /**
     * Builds four Russian entries, the fewest of any getter in this class.
     */
    fun getRussiaData(): MutableList<ListExCountries> {


        mChilds = ArrayList()

        // The arguments are spread over separate lines, with a blank line after the drawable. The
        // order is still title, drawable, description, location, size, then the two Doubles.
        mChilds.add(
            ListExCountries(
                "Kizhi Island",
                R.drawable.switzerland2,

                "Kizhi is an island near the geometrical center of the Lake Onega in the Republic of Karelia, Russia. It is elongated from north to south and is about 6 km long, 1 km wide and is about 68 km away from the capital of Karelia, Petrozavodsk. Settlements and churches on the island were known from at least the 15th century.",
                "Russia Karelia",
                "5 Km\u00B2" , 62.0726254, 35.2272984
            )
        )


        // The size 0.233345 Km² keeps six decimal places. The string is handed over as given, so
        // no rounding happens here.
        mChilds.add(
            ListExCountries(
                "Hermitage Museum",
                R.drawable.switzerland2,
                "The State Hermitage Museum is a museum of art and culture in Saint Petersburg, Russia. The second-largest art museum in the world, it was founded in 1764 when Empress Catherine the Great acquired an impressive collection of paintings from the Berlin merchant Johann Ernst Gotzkowsky",

                "Palace Square, 2, Sankt-Peterburg, Russia, 190000",
                "0.233345 Km\u00B2", 59.9399117,30.3145833
            )
        )


        // In "92,600 Km²" the comma groups thousands, so the value is ninety-two thousand six
        // hundred square kilometres, the largest size in the Russian list.
        mChilds.add(
            ListExCountries(
                "Altai",
                R.drawable.switzerland2,
                "The Altai Mountains are a mountain range in Central and East Asia, where Russia, China, Mongolia, and Kazakhstan come together, and are where the rivers Irtysh and Ob have their headwaters",
                "Russia, Altai",
                "92,600 Km\u00B2" , 51.2217134,86.0911166
            )
        )


        // This is the last of the four entries, so the list returned has Kizhi Island at index 0
        // and The Kremlin at index 3. Its size text opens with a space.
        mChilds.add(
            ListExCountries(
                "The Kremlin",
                R.drawable.switzerland2,
                "The Moscow Kremlin, or simply the Kremlin, is a fortified complex at the heart of Moscow, overlooking the Moskva River to the south, Saint Basil's Cathedral and Red Square to the east, and the Alexander Garden to the west",

                "Moscow, Russia, 103073",
                " 0.28 Km\u00B2", 55.7520407, 37.6175536

            )
        )

        return mChilds
    }


    /**
     * Builds seven UAE entries, all with R.drawable.switzerland2. Every size here is given in m²
     * rather than Km².
     */
    fun getUAEData(): MutableList<ListExCountries> {


        mChilds = ArrayList()

        // The size 309,473 m² is a floor area for a tower whose description gives heights. The
        // slot holds whichever figure the entry chose.
        mChilds.add(
            ListExCountries(
                "Burj Khalifa",
                R.drawable.switzerland2,

                "The Burj Khalifa, known as the Burj Dubai prior to its inauguration in 2010, is a skyscraper in Dubai, United Arab Emirates. With a total height of 829.8 m and a roof height of 828 m, the Burj Khalifa has been the tallest structure and building in the world since its topping out in late 2008.",

                "1 Sheikh Mohammed bin Rashid Blvd - Dubai - United Arab Emirates",
                "309,473 m\u00B2", 25.1941263, 55.2762015

            )
        )


        // The size 121406 m² has no thousands comma, unlike 309,473 above. The same figure appears
        // again for The Dubai Fountain, each time as its own literal.
        mChilds.add(
            ListExCountries(
                "Sheikh Zayed Mosque",
                R.drawable.switzerland2,
                "Sheikh Zayed Grand Mosque is located in Abu Dhabi, the capital city of the United Arab Emirates. The largest mosque in the country, it is the key place of worship for daily prayers, Friday gathering and Eid prayers. During Eid it may be visited by more than 41,000 people",

                "Sheikh Rashid Bin Saeed St - Abu Dhabi - United Arab Emirates",
                "121406 m\u00B2", 24.4123179, 54.4755343

            )
        )


        // The address contains an Arabic comma after "Burj Al Arab". It is a character distinct
        // from the ASCII comma and is kept as is inside the literal.
        mChilds.add(
            ListExCountries(
                "Wild Wadi Waterpark",
                R.drawable.switzerland2,
                "The Wild Wadi Water Park is an outdoor water park in Dubai, United Arab Emirates. Situated in the area of Jumeirah, next to the Burj Al Arab and the Jumeirah Beach Hotel, the water park is operated by Jumeirah International, a Dubai-based hotelier",

                "Jumeirah Street, Next to Burj Al Arab، Jumeirah 2 - Dubai - United Arab Emirates",
                "56 m\u00B2", 25.1402466, 55.1894686
            )
        )


        // The size 5,000 m² uses comma grouping, while 121406 above does not, so both styles
        // appear in one list.
        mChilds.add(
            ListExCountries(
                "Dubai Dolphinarium",
                R.drawable.switzerland2,

                "Dubai Dolphinarium is the first fully air-conditioned indoor dolphinarium in the Middle East, providing habitat to dolphins and seals, allowing the public to watch and interact with them through live shows and photo sessions. It is located in the creek side park at Bur Dubai near the Children's City",

                "Riyadh Street, Inside the Creek Park Gate 1 - Dubai - United Arab Emirates",
                "5,000 m\u00B2", 25.2345867, 55.3267403
            )
        )


        // The location is the shortest in this list. It uses " - " as a separator, like the other
        // UAE addresses.
        mChilds.add(
            ListExCountries(
                "Ferrari World",
                R.drawable.switzerland2,

                "Ferrari World Abu Dhabi is a mostly indoors amusement park on Yas Island in Abu Dhabi, United Arab Emirates. It is the first Ferrari-branded theme park and has the record for the largest space frame structure ever built. Formula Rossa, the world's fastest roller coaster, is also located here",

                "Abu Dhabi - United Arab Emirates",
                "86,000 m\u00B2", 24.485363, 54.6041614
            )
        )


        // The description here is a single short phrase, much shorter than those of its
        // neighbours. Nothing in the code requires a minimum length.
        mChilds.add(
            ListExCountries(
                "Dubai Aquarium and Underwater Zoo area",
                R.drawable.switzerland2,

                "Underwater tunnel under a huge shark- & ray-filled tank, plus a creepy crawly zone with snakes.",

                "Financial Center Road, Ground & Level 2, The Dubai Mall - Dubai - United Arab Emirates",
                "502,000 m\u00B2", 25.1973884, 55.2788812
            )
        )


        // This is the seventh and last UAE entry, so the list returned below has size 7.
        mChilds.add(
            ListExCountries(
                "The Dubai Fountain",
                R.drawable.switzerland2,

                "The Dubai Fountain is the world's largest choreographed fountain system. It is set on the 30-acre manmade Burj Khalifa Lake, at the center of the Downtown Dubai development in Dubai, United Arab Emirates",

                "Fashion Parking - Dubai Mall - Sheikh Mohammed bin Rashid Blvd - Dubai - United Arab Emirates",
                "121406 m\u00B2", 25.195714, 55.2773792
            )
        )

        return mChilds
    }


    /**
     * Builds seven Swiss entries, each with R.drawable.switzerland2, the same id shared by the
     * other nine lists that use it.
     */
    fun getSwitzerlandData(): MutableList<ListExCountries> {


        mChilds = ArrayList()

        // The location names two places separated by a semicolon, "Aosta Valley, Italy; Valais,
        // Switzerland". It stays one String.
        mChilds.add(
            ListExCountries(
                "Matterhorn",
                R.drawable.switzerland2,

                "The Matterhorn is a mountain of the Alps, straddling the main watershed and border between Switzerland and Italy. It is a large, near-symmetrical pyramidal peak in the extended Monte Rosa area of the Pennine Alps, whose summit is 4,478 metres high, making it one of the highest summits in the Alps and Europe",

                "Aosta Valley, Italy; Valais, Switzerland",
                "242.67 km\u00B2", 45.9764096,  7.6590941
            )
        )


        // The address starts with a space, which is kept. The spaces around the comma between the
        // Doubles are outside any literal and are ignored.
        mChilds.add(
            ListExCountries(
                "Chateau de Chillon",
                R.drawable.switzerland2,
                "Hillon Castle is an island castle located on Lake Geneva, south of Veytaux in the canton of Vaud. It is situated at the eastern end of the lake, on the narrow shore between Montreux and Villeneuve, which gives access to the Alpine valley of the Rhône",

                " Avenue de Chillon 21, 1820 Veytaux, Switzerland",
                "6.73 km\u00B2" , 46.4141491, 6.9282885
            )
        )


        // The size text " 75.93 km²" has both a leading space and lower-case km, two of the
        // formats that coexist in the size slot.
        mChilds.add(
            ListExCountries(
                "Lugano",
                R.drawable.switzerland2,
                "Lugano is a city in southern Switzerland’s Italian-speaking Ticino region. Its Swiss-Mediterranean mix of cultures is closely related to that of Italy’s northern Lombardy region. This mix is reflected in its architecture and cuisine. The city stands on the northern shore of glacial Lake Lugano, surrounded by mountains. Its main square, Piazza della Riforma, is ringed with pastel-colored, neoclassical palazzi",
                "Switzerland, Ticino Lugano",
                " 75.93 km\u00B2", 45.9992886, 8.9499111
            )
        )


        // A blank line follows the second Double before the constructor closes. It is whitespace
        // only and does not change the call.
        mChilds.add(
            ListExCountries(
                "St. Moritz",
                R.drawable.switzerland2,

                "St. Moritz is a luxury alpine resort town in Switzerland’s Engadin valley. It has hosted the Winter Olympics twice, has the Cresta Run, a world-championship bobsled run made of natural ice, and an outdoor Olympic ice rink. Its frozen lake hosts polo, cricket and even horse racing on ice. Ski and snowboard areas include Corviglia, Diavolezza and Corvatsch, and there are well-groomed cross-country ski trails.",

                "Switzerland, Grisons Maloja",
                "28.69 Km\u00B2", 46.497071, 9.838129

            )
        )


        // The description spans four sentences in a single literal. The size 51.6 Km² uses the
        // usual Km² spelling.
        mChilds.add(
            ListExCountries(
                "Bern",
                R.drawable.switzerland2,
                "Bern, the capital city of Switzerland, is built around a crook in the Aare River. It traces its origins back to the 12th century, with medieval architecture preserved in the Altstadt (Old Town). The Swiss Parliament and diplomats meet in the Neo-Renaissance Bundeshaus (Federal Palace). The Französische Kirche (French Church) and the nearby medieval tower known as the Zytglogge both date to the 13th century",
                "Switzerland, Bern-Mittelland administrative district",
                "51.6 Km\u00B2", 46.9458134, 7.4403471
            )
        )


        // The size "150 metres" spells out the unit in full, unlike the m or Km used elsewhere. A
        // check for a fixed unit suffix would not match it.
        mChilds.add(
            ListExCountries(
                "The Rhine Falls",
                R.drawable.switzerland2,
                "The Rhine Falls is the largest waterfall in Switzerland and Europe. The falls are located on the High Rhine on the border between the cantons of Schaffhausen and Zürich, between the municipalities of Neuhausen am Rheinfall and Laufen-Uhwiesen/Dachsen, next to the town of Schaffhausen in northern Switzerland",
                "Rheinfallquai, 8212 Neuhausen am Rheinfall, Switzerland",
                "150 metres", 47.6779509, 8.6155826

            )
        )


        // This is the last Swiss entry, so the returned list has Matterhorn at index 0 and Swiss
        // National Park at index 6.
        mChilds.add(
            ListExCountries(
                "Swiss National Park",
                R.drawable.switzerland2,

                "The Swiss National Park is located in the Western Rhaetian Alps, in eastern Switzerland. It is within the canton of Graubünden, between Zernez, S-chanf, Scuol, and the Fuorn Pass in the Engadin valley on the border with Italy. It is part of the worldwide UNESCO Biosphere Reserve",
                "7530 Zernez, Switzerland",
                "170.3 Km\u00B2", 46.6665905, 10.1999038
            )
        )

        return mChilds
    }


    /**
     * Builds five New Zealand entries, all with R.drawable.switzerland2. The first Double in each
     * entry is negative.
     */
    fun getNewZealandData(): MutableList<ListExCountries> {


        mChilds = ArrayList()

        // Blank lines sit around the description and before the closing parenthesis. None of them
        // affect the call.
        mChilds.add(
            ListExCountries(
                "Lake Tekapo",
                R.drawable.switzerland2,

                "Lake Tekapo is a small town located at the southern end of the lake of the same name in the inland South Island of New Zealand. It had 369 residents according to the 2013 Census, being one of five settlements in the sparsely populated Mackenzie Basin",

                "Mackenzie District, Canterbury Region, South Island",
                "87 Km\u00B2", -44.0040662, 170.4936575

            )
        )


        // The location is a street address with a postcode, "201 Waiotapu Loop Rd, Rotorua 3073,
        // New Zealand", held in one String.
        mChilds.add(
            ListExCountries(
                "Wai-O-Tapu",
                R.drawable.switzerland2,
                "Waiotapu, also spelt Wai-O-Tapu is an active geothermal area at the southern end of the Okataina Volcanic Centre, just north of the Reporoa caldera, in New Zealand's Taupo Volcanic Zone. It is 27 kilometres south of Rotorua",
                "201 Waiotapu Loop Rd, Rotorua 3073, New Zealand",
                "18 Km\u00B2", -38.358256, 176.3689844
            )
        )


        // The size 12,484 Km² is the largest in this list. The space before the next comma lies
        // outside the literal.
        mChilds.add(
            ListExCountries(
                "Marlborough",
                R.drawable.switzerland2,
                "Marlborough is a region of New Zealand, at the northeastern tip of the South Island. It’s well known for its winemaking industry, and the Marlborough Sounds, an extensive network of coastal waterways, peninsulas and islands. Between the smaller sounds of Queen Charlotte and Kenepuru, the 70km Queen Charlotte Walking Track takes in coastal forest, coves and inlets, and skyline ridges.",
                "Marlborough District Wairau-Awatere",
                "12,484 Km\u00B2" , -41.5727401, 173.4216613
            )
        )


        // The size 285 Km² repeats the 285 square kilometres given in the description. The two
        // Doubles have no spaces around their comma.
        mChilds.add(
            ListExCountries(
                "Great Barrier Island",
                R.drawable.switzerland2,
                "Great Barrier Island lies in the outer Hauraki Gulf, New Zealand, 100 kilometres north-east of central Auckland. With an area of 285 square kilometres it is the sixth-largest island of New Zealand and fourth-largest in the main chain. Its highest point, Mount Hobson, is 627 metres above sea level",
                "North Island",
                "285 Km\u00B2",-36.2591208,175.43651
            )
        )


        // This is the last of five entries. The size text " 8.4 Km²" starts with a space, and the
        // two spaces between the Doubles are ignored.
        mChilds.add(
            ListExCountries(
                "Russell, Bay Of Islands",
                R.drawable.switzerland2,
                "Te Whanganui-A-Hei (Cathedral Cove) Marine Reserve is on the Coromandel Peninsula in New Zealand, covering an area of 840 hectares. The area is very popular with tourists, and receives around 150,000 visitors per year. The Māori name Te Whanganui-A-Hei refers to Hei, a tohunga from the Te Arawa waka",

                "New Zealand",
                " 8.4 Km\u00B2", -36.827535,  175.7903459
            )
        )

        return mChilds
    }
    /**
     * Builds seven world wonder entries into mWOnders, each with R.drawable.uk2. The argument
     * order differs from the country lists: title, location text, height text, two Doubles, a date
     * string, then the drawable last. Like the country getters, it rebinds its field to a new
     * list, so a list returned earlier is left as it was.
     */
    fun getWorldwonders(): MutableList<ListExModelWorldWonders> {

        // Assigning a new ArrayList before the adds keeps a second call from appending to the
        // seven entries built by the first.
        mWOnders = ArrayList()

        // The date string is free text. Here it is a BC range with an en dash, "2580–2560 BC";
        // elsewhere it is a full date or "Founded 1450", so no single date format applies.
        mWOnders.add(
            ListExModelWorldWonders(
                "Great Pyramid at Giza",
                "Al Haram, Nazlet El-Semman, Al Haram, Giza Governorate, Egypt",
                "139 m",29.9792,31.1342,"2580–2560 BC" ,R.drawable.uk2
            )
        )


        // The height slot can hold a sentence. This one packs average height, tallest part and
        // length into one string, where the Pyramid entry gives only 139 m.
        mWOnders.add(
            ListExModelWorldWonders(
                "Great Wall of China",
                "Huairou, China",
                "Average Height 6-7 meter, Tallest Part 14 meter and length is 21,196 Km",40.4315612,116.5701228,"220–206 BC" ,R.drawable.uk2
            )
        )


        // The height text mixes feet, inches and metres in one string, and it is passed as given.
        // The date "October 28, 1886" uses a comma after the day.
        mWOnders.add(
            ListExModelWorldWonders(
                "Statue of Liberty",
                "Liberty Island Manhattan, New York City,New York, U.S.",
                "Height: (to torch): 151 feet 1 inch (46 meters) From ground: 305 feet 1 inch (93 meters)",40.6883333,-74.0441667,"October 28, 1886" ,R.drawable.uk2
            )
        )


        // The date "1632–53" shortens the end year, and nothing here expands it.
        mWOnders.add(
            ListExModelWorldWonders(
                "Taj Mahal, India",
                "Dharmapuri, Forest Colony, Tajganj, Agra, Uttar Pradesh 282001, India",
                "73 m",27.1749486,78.043174,"1632–53" ,R.drawable.uk2
            )
        )


        // The date "August 14 1173" has no comma after the day, unlike "October 28, 1886" above,
        // which is another sign that these dates are plain display text.
        mWOnders.add(
            ListExModelWorldWonders(
                "Tower of Pisa",
                "Piazza del Duomo, 56126 Pisa PI, Italy",
                "55.86 m",43.7231234,10.3962286,"August 14 1173" ,R.drawable.uk2
            )
        )


        // Both Doubles are negative here, -13.163162 and -72.5448863. Among the wonders, only this
        // entry and Christ the Redeemer below have both values negative.
        mWOnders.add(
            ListExModelWorldWonders(
                "Machu Picchu, Peru",
                "Peru",
                "2,430 m",-13.163162,-72.5448863,"Founded 1450" ,R.drawable.uk2
            )
        )
        // This is the seventh and last wonder, so the returned list has the Great Pyramid at index
        // 0 and Christ the Redeemer at index 6.
        mWOnders.add(
            ListExModelWorldWonders(
                "Christ the Redeemer",
                "Parque Nacional da Tijuca - Alto da Boa Vista, Rio de Janeiro - RJ, Brazil",
                "38 m",-22.9520873,-43.2104134,"April 4, 1922" ,R.drawable.uk2
            )
        )

        return mWOnders
    }


    /**
     * Builds seven desert entries, each with R.drawable.america2, and returns them through the
     * mDeserts field.
     */
    fun getDesertsData(): MutableList<ListExDeserts> {


        // This creates a fresh list on every call. The returned object is this field, so the
        // caller shares it until the next call rebinds the field, and repeated calls never pile up
        // duplicates.
        mDeserts = ArrayList()

        // Arguments by position: title, drawable, description, area text, then latitude and
        // longitude. There is no location string, unlike the country entries. "9.2 million Km²" is
        // the description's 9,200,000 square kilometres written in millions.
        mDeserts.add(
            ListExDeserts(
                "Sahara Desert",
                R.drawable.america2,
                "The Sahara is the largest hot desert and the third largest desert in the world after Antarctica and the Arctic. Its area of 9,200,000 square kilometres is comparable to the area of China or the United States. The name 'Sahara' is derived from a dialectal Arabic word for desert, ṣaḥra",
                "9.2 million Km\u00B2", 9.9119319, 13.943316
            )
        )

        // The size "2.33 million Km²" restates the description's 2,330,000 square kilometers in
        // millions.
        mDeserts.add(
            ListExDeserts(
                "Arabian Desert",
                R.drawable.america2,

                "The Arabian Desert is a vast desert wilderness in Western Asia. It stretches from Yemen to the Persian Gulf and Oman to Jordan and Iraq. It occupies most of the Arabian Peninsula, with an area of 2,330,000 square kilometers. It is the fourth largest desert in the world, and the largest in Asia",
                "2.33 million Km\u00B2" , 21.2513772, 53.5872684
            )
        )


        // The description gives 47,877 sq mi and the size slot gives 124,000 Km², the same area in
        // two units. Each is a separate literal, so changing one does not update the other.
        mDeserts.add(
            ListExDeserts(
                "Mojave Desert",
                R.drawable.america2,

                "The Mojave Desert is an arid rain-shadow desert and the driest desert in North America. It is in the southwestern United States, primarily within southeastern California and southern Nevada, and it occupies 47,877 sq mi. Very small areas also extend into Utah and Arizona. Wikipedia",

                "124,000 Km\u00B2", 35.0109911, -115.4733551
            )
        )


        // The size 260,000 Km² matches the description's 260,000 square kilometers exactly.
        mDeserts.add(
            ListExDeserts(
                "Sonoran Desert",
                R.drawable.america2,

                "The Sonoran Desert is a North American desert which covers large parts of the Southwestern United States in Arizona and California and of Northwestern Mexico in Sonora, Baja California, and Baja California Sur. It is the hottest desert in Mexico. It has an area of 260,000 square kilometers.",

                "260,000 Km\u00B2", 32.6286125, -116.0819473

            )
        )


        // The description gives no size, so 362,600 Km² appears only in the size slot.
        mDeserts.add(
            ListExDeserts(
                "Chihuahuan Desert",
                R.drawable.america2,

                "The Chihuahuan Desert is a desert and ecoregion designation covering parts of northern Mexico and the southwestern United States",

                "362,600 Km\u00B2", 30.538702, -103.8423239

            )
        )

        // The description writes its size with lower-case km² while the size slot uses Km². These
        // are two independent strings.
        mDeserts.add(
            ListExDeserts(
                "Thar Desert",
                R.drawable.america2,

                "The Thar Desert, also known as the Great Indian Desert, is a large arid region in the northwestern part of the Indian subcontinent that covers an area of 200,000 km² and forms a natural boundary between India and Pakistan. It is the world's 17th largest desert, and the world's 9th largest subtropical desert",

                "200,000 Km\u00B2" ,  29.4311207, 69.9550338


            )
        )


        // The closing parenthesis of the constructor sits on the same line as the second Double.
        // This call ends the list at seven entries.
        mDeserts.add(
            ListExDeserts(
                "Gibson Desert",
                R.drawable.america2,
                "The Gibson Desert, an interim Australian bioregion, is a large desert that covers a large dry area in the state of Western Australia and is still largely in an almost pristine state",

                "156,000 Km\u00B2", -22.91611, 123.50584 )
        )



        return mDeserts
    }

    /**
     * Builds six river entries, returned through mRivers, each ending with R.drawable.france2. The
     * argument order is: title, description, length text, source text, mouth text, basin size
     * text, countries text, two Doubles, then the drawable. Because seven Strings come in a row,
     * swapping two of them still compiles.
     */
    fun getRiversData(): MutableList<ListExRivers> {


        mRivers = ArrayList()

        // The source and mouth are the fourth and fifth Strings, "Mantaro River" then "Atlantic
        // Ocean". The basin size follows as 7,050,000 Km².
        mRivers.add(
            ListExRivers(
                "Amazon River",
                "The Amazon River in South America is the largest river by discharge volume of water in the world, and by some definitions it is the longest",
                "6,400 Km",
                "Mantaro River",
                "Atlantic Ocean",
                "7,050,000 Km\u00B2" ,
                 "Brazil, Peru, Colombia", -3.7206884, -38.5040835, R.drawable.france2
            )
        )

        // The length text 5,464 Km matches the 5,464 km in the description. It has no square sign
        // because it is a length.
        mRivers.add(
            ListExRivers(
                "Yellow River",
                "The Yellow River or Huang He is the second longest river in Asia, after the Yangtze River, and the sixth longest river system in the world at the estimated length of 5,464 km",
                "5,464 Km",
                "Bayan Har Mountains",
                "Bohai Sea",
                "752,546 Km\u00B2" ,
                "China", 36.2688713,116.3019485, R.drawable.france2
            )
        )


        // The source names two streams in one String, "Brigach, Breg". The countries String
        // likewise lists eight names in a single value.
        mRivers.add(
            ListExRivers(
                "Danube River",
                "The Danube, known by various names in other languages, is Europe's second longest river, after the Volga. It is located in Central and Eastern Europe. The Danube was once a long-standing frontier of the Roman Empire, and today flows through 10 countries, more than any other river in the world",
                "2,850 Km",
                "Brigach, Breg",
                "Danube Delta",
                "801,463 Km\u00B2" ,
                 "Germany, Austria, Romania, Hungary, Serbia, Bulgaria, Slovakia, Croatia", 48.119729,16.676431, R.drawable.france2
             )
        )

        // The basin size uses the millions form, "2.583 million Km²", while the other rivers give
        // the full number with commas.
        mRivers.add(
            ListExRivers(
                "Parana River",
                "The Paraná River is a river in south Central South America, running through Brazil, Paraguay, and Argentina for some 4,880 kilometres. It is second in length only to the Amazon River among South American rivers",
                "4,880 km",
                "Rio Grande, Paranaíba River",
                "Río de la Plata",
                "2.583 million Km\u00B2" ,
                "Argentina, Brazil, Paraguay", -23.3469005,-53.7533364, R.drawable.france2
            )
        )

        // The countries text lists six names in one String, and the size, countries and both
        // Doubles share a single source line.
        mRivers.add(
            ListExRivers(
                "Rhine River",
                "The Rhine is a European river that begins in the Swiss canton of Graubünden in the southeastern Swiss Alps, forms part of the Swiss-Liechtenstein, Swiss-Austrian, Swiss-German and then the Franco-German border, then flows through the German Rhineland and the Netherlands and eventually empties into the North Sea",
                "1,230 Km",
                "Vorderrhein, Hinterrhein",
                "Atlantic Ocean",
                "185,000 Km\u00B2" , "Germany, Switzerland, France, Netherlands, Austria, Liechtenstein", 51.4582889, 6.7291742, R.drawable.france2
            )
        )


        // The mouth text joins two places with a comma inside a single String. This is the sixth
        // and last river.
        mRivers.add(
            ListExRivers(
                "St lawrence River",

                 "The Saint Lawrence River is a large river in the middle latitudes of North America. The Saint Lawrence River flows in a roughly north-easterly direction, connecting the Great Lakes with the Atlantic Ocean and forming the primary drainage outflow of the Great Lakes Basin",
                "1,197 km",
                "Lake Ontario",
                "Atlantic Ocean, Gulf of Saint Lawrence",
                "1,344,200 Km\u00B2" , "Canada, United States", 47.7583654, -69.6198567, R.drawable.france2
            )
        )



        return mRivers
    }


    /**
     * Builds eight peak entries in add order, from K2 to Nanda Devi. The list is not sorted by
     * height, so K2 at 8,611 m comes before Mount Everest at 8,848 m, which sits at index 3.
     */
    fun getPeaksData(): MutableList<ListExPeaks> {


        // Rebinding the field before adding means all eight entries are built anew on each call.
        mPeaks = ArrayList()

        // Arguments by position: title, height text, a date string, location text, latitude,
        // longitude, range text, then country text. There is no drawable here, unlike every other
        // list.
        mPeaks.add(
            ListExPeaks(
                "K2",
                "8,611 m",
                "July 31, 1954",
                "Baltistan, Gilgit–Baltistan, Pakistan; Xinjiang, China",
                35.796759,76.5178372,
                "Himalayas, Karakoram",
            "China–Pakistan")
        )


        // Date strings here follow the "Month day, year" form. Tirich Mir (year only) and Toubkal
        // (day first) below do not.
        mPeaks.add(
            ListExPeaks(
                "Kangchenjunga",
                "8,586 m",
                "May 25, 1955",
                "Taplejung District, Nepal: Sikkim, India",
                27.6076047, 88.0565817,
                "Himalayas, Kangchenjunga massif",
                "Nepal–India")
        )


        // The range text can be a single word, "Himalayas", or a comma-separated chain as in the
        // K2 entry. Either way it is one String.
        mPeaks.add(
            ListExPeaks(
                "Nanga Parbat",
                "8,126 m",
                "July 3, 1953",
                "Gilgit–Baltistan, Pakistan",
                35.2370148, 74.5898666,
                "Himalayas",
            "Pakistan")
        )


        // The location String ends with a trailing space, which is kept as part of the value.
        mPeaks.add(
            ListExPeaks(
                "Mount Everest",
                "8,848 m",
                "May 29, 1953",
                "Solukhumbu District, Nepal: Tingri County, Xigazê, Tibet Autonomous Region, China ",
                27.987874, 86.9248313,
                "Himalayas, Mahalangur Himal",
                "Nepal and China")
        )


        // The country text joins two names with "and", while K2 uses an en dash, "China–Pakistan".
        // The slot is free text.
        mPeaks.add(
            ListExPeaks(
                "Mont Blanc",
                "4,810 m",
                "August 8, 1786",
                "Aosta Valley, Italy Haute-Savoie, France",
                45.8325886,  6.8641498,
                "Alps, French Alps, Graian Alps, Italian Alps",
                "Italy and France")
        )


        // The date String holds only a year, "1950". Any code that reads dates from this slot
        // cannot assume that a month and day are present.
        mPeaks.add(
            ListExPeaks(
                "Tirich Mir",
                "7,708 m",
                "1950",
                "Chitral District of Pakistan",
                36.0814988, 71.7128086,
                "Hindu Kush",
                "Pakistan")
        )

        // The date is written day first, "12 June 1923". The second Double is negative, unlike
        // those of the other seven peaks.
        mPeaks.add(
            ListExPeaks(
                "Toubkal",
                "4,167 m",
                "12 June 1923",
                "Toubkal National Park",
                31.0599346, -7.9149225,
                "Atlas Mountains, High Atlas",
                "Morocco")
        )

        // This is the eighth entry, so the list returned has size 8, with K2 at index 0.
        mPeaks.add(
            ListExPeaks(
                "Nanda Devi",
                "7,816 m",
                "August 29, 1936",
                "Chamoli, Uttarakhand, India",
                30.2625218,80.0005579,
                "Himalayas, Garhwal Himalaya",
            "India")
        )



        return mPeaks
    }

    /**
     * Builds five ocean entries, each with R.drawable.japan2 in second place. After the title,
     * drawable and description come three text values, an area and two metre values, then an
     * islands String and two Doubles.
     */
    fun getOceansData(): MutableList<ListExOceans> {


        mOceans = ArrayList()

        // The area text spells out every digit, 106,460,000 Km², while the next three oceans use
        // the millions form. The two metre Strings follow it.
        mOceans.add(
            ListExOceans(
                "Atlantic Ocean",
                R.drawable.japan2,

                "The Atlantic Ocean is the second largest of the world's oceans, with an area of about 106,460,000 square kilometers (41,100,000 square miles).It covers approximately 20 percent of the Earth's surface and about 29 percent of its water surface area",
                "106,460,000 Km\u00B2",
                "3,646 m",
                "8,376 m",
                "Ascension Island, Ireland, Bouvet Island, Gough Island",
                38.5257374, -28.6263622
            )
        )

        // The islands text lists seven names in one String, and the two Doubles are written
        // without a space between them.
        mOceans.add(
            ListExOceans(
                "Arctic Ocean",
                R.drawable.japan2,
                "The Arctic Ocean is the smallest and shallowest of the world's five major oceans. The International Hydrographic Organization recognizes it as an ocean, although some oceanographers call it the Arctic Mediterranean Sea or simply the Arctic Sea, classifying it a mediterranean sea or an estuary of the Atlantic Ocean",
                "14.06 million Km\u00B2",
                "1,038 m",
                "5,450 m",
                "Greenland Island, Amsterdam Island, Monumental Island, Hyde Parker Island, Crescent Island, Hudson Island, Shoe Island",
                70.6750065,-52.1234283
            )
        )

        // The first metre String is 3992.88 m, with no thousands comma and two decimals, unlike
        // the Atlantic's 3,646 m.
        mOceans.add(
            ListExOceans(
                "Southern Ocean",
                R.drawable.japan2,

                "The Southern Ocean, also known as the Antarctic Ocean or the Austral Ocean, comprises the southernmost waters of the World Ocean, generally taken to be south of 60° S latitude and encircling Antarctica",
                "20.33 million Km\u00B2",
                "3992.88 m",
                "7,236 m",
                "Trinity Island, D'Urville Island, Antarctica",
                -49.6676465, 178.8095246
            )
        )

        // The description writes 70,560,000 km² and the area slot writes "70.56 million Km²", the
        // same figure in two forms.
        mOceans.add(
            ListExOceans(
                "Indian Ocean",
                R.drawable.japan2,

                "The Indian Ocean is the third largest of the world's oceanic divisions, covering 70,560,000 km². It is bounded by Asia on the north, on the west by Africa, on the east by Australia, and on the south by the Southern Ocean or, depending on definition, by Antarctica. It is named after India",
                "70.56 million Km\u00B2",
                "3,890 m",
                "7,258 m",
                "Praslin, Pemba Island, Grande Comore, Diego Garcia", 2.9279886, 73.590378

            )
        )


        // This is the fifth and last ocean. Its second metre String, 10,911 m, is the largest of
        // the five.
        mOceans.add(
            ListExOceans(
                "Pacific Ocean",
                R.drawable.japan2,
                "The Pacific Ocean is the largest and deepest of Earth's oceanic divisions. It extends from the Arctic Ocean in the north to the Southern Ocean in the south and is bounded by Asia and Australia in the west and the Americas in the east",

                "161.8 million Km\u00B2",
                "4,280 m",
                "10,911 m",
                "New Guinea, Hawaii, Fiji, Galápagos Islands",
                1.6798272,-91.992801

            )
        )



        return mOceans
    }

    /**
     * Returns the 12 airports in a fixed order, Heathrow first and Guangzhou last, each with its own
     * drawable p_1 through p_12 and its name as the wallpaper screen knows it. The sixth string may
     * be empty, and every value is shown as given, with no parsing.
     */
    fun getAirportsData(): ArrayList<ListExModelAirPort> {
        // The list is a local rather than a field, so unlike every other getter this one leaves no
        // state on the instance, and each call's list is held only by its caller.
        val airports = ArrayList<ListExModelAirPort>()

        // The argument order is: address, code, height text, two Strings of comma-grouped digits,
        // size text, website, drawable, two Doubles, then the display name last. Values such as
        // 80,126,320 are Strings, not numbers.
        airports.add(ListExModelAirPort("Longford TW6, UK","LHR","25 m","80,126,320","477,604","12.14 sq km","www.heathrow.com",R.drawable.p_1,
            51.471759, -0.456777, "Heathrow Airport"))

        // The size "4.85 sq km" uses "sq km" rather than the Km² of the country lists. The same
        // 4.85 sq km appears again for the Chicago entry.
        airports.add(ListExModelAirPort("Sky Plaza Rd, Chek Lapkok, Hong Kong","HKG","8.53 m","74,517,402","427,725","4.85 sq km","www.hongkongairport.com",R.drawable.p_2,
            22.308047, 113.9184808, "HongKong Airport"))

        // The size is given as "3100 Acres" and the website ends with a slash. Both are kept as
        // typed.
        airports.add(ListExModelAirPort("Dubai, United Arab Emarates","DXB","19 m","89,149,387","408,251","3100 Acres","www.dubaiairports.ae/",R.drawable.p_3,
            25.2531577, 55.3656864, "Dubai International Airport"))

        // The call wraps before the drawable rather than after it. The argument order is
        // unchanged, so R.drawable.p_4 is still the eighth argument.
        airports.add(ListExModelAirPort("272 Gonghang-ro Jung-gu, Incheon, South Korea","ICN","7 m","68,259,763","387,497","0.496 sq km","www.airport.kr/ap/en/index.do",
            R.drawable.p_4, 37.4538574, 126.4410095, "Incheon Airport"))

        // The address contains \', an escaped single quote. Kotlin accepts it inside double quotes
        // and turns it into a plain ' character. The address also ends with a comma and a space.
        airports.add(ListExModelAirPort("10000 WO\' Hare Ave, Chicago, ", "ORD", "204 m", "83,245,472", "903,747", "4.85 sq km", "www.flychicago.com" ,R.drawable.p_5,
            41.9791412, -87.9083299, "Chicago Airport"))

        // Its first digit String, 100,983,290, is the largest of the twelve. The sixth argument
        // here is an empty literal.
        airports.add(ListExModelAirPort("Shunyi, Beijing, China","PEK","35 m","100,983,290","614,022","","http://en.bcia.com.cn/",R.drawable.p_6,
            40.0772664, 116.6062823, "Beijing Airport"))

        airports.add(ListExModelAirPort("Evert van de Beekstraat 202, 1118 CP Schiphol, Netherlands", "AMS", "\u22123 m", "71,053,157", "499,446", "", "http://www.schiphol.com/",R.drawable.p_7,
            52.3099518, 4.7675903, "Amsterdam Airport"))

        airports.add(ListExModelAirPort("60547 Frankfurt, Germany","FRA","111 m","69,514,414","512,115","22.99 sq km","http://www.frankfurt-airport.com/",R.drawable.p_8,
            50.0379307, 8.5621691, "Frankfurt Airport"))

        // The display name ends in a lower-case "airport", as typed; names are not normalised.
        airports.add(ListExModelAirPort("Doha, Qatar","DOH","4 m","35,270,410","265,793","22.25 sq km","https://dohahamadairport.com/",R.drawable.p_9,
            25.2610243, 51.6141658, "Doha Hamad airport"))

        // The size text "800 sq km" is taken as written, in the same unit style as Heathrow's
        // "12.14 sq km".
        airports.add(ListExModelAirPort("Horley, Gatwick RH6 0NP, UK","LGW","62 m","46,075,400","283,926","800 sq km","http://www.gatwickairport.com/",R.drawable.p_10,
            51.1546994, -0.1750291, "Gatwick London Airport"))

        airports.add(ListExModelAirPort("1 World Way, Los Angeles, CA 90045, USA","LAX","38 m","87,534,384","707,833","3,500 acres","https://www.flylax.com/",R.drawable.p_11,
            33.9420133, -118.4080883, "Los Angeles Airport"))

        // The size String "63 hectares " ends with a space, which is kept as part of the value.
        // This is the twelfth and last entry, at index 11.
        airports.add(ListExModelAirPort("Baiyun, Guangzhou, Guangdong, China","CAN","15 m","69,720,403","477,364","63 hectares ","http://www.gbiac.net/en/byhome",R.drawable.p_12,
            23.261097, 113.255722, "Guangzhou Baiynu Airport"))
        // Returns the local list. The declared return type is ArrayList rather than the
        // MutableList that the other getters declare, so callers get the concrete type.
        return airports
    }

}
