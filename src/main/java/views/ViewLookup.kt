package views

/** The same view lookup as ViewFinder, under the name some screens call. */
typealias ViewLookup = ViewFinder
