// Stand-in for the Google Mobile Ads ad request (the ads SDK is not run here).
package requests

class AdRequest(builder: Builder) {
    class Builder
}
