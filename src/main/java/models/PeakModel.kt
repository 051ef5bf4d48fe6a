package models

typealias PeakModel = com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExPeaks
