// Stand-in for QRGen's URL scheme (com.github.kenglxn.QRGen:core, not served here): holds the URL that
// QRCode.from(Url) encodes. Only the members the app calls are here.
package net.glxn.qrgen.core.scheme;

public class Url {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
