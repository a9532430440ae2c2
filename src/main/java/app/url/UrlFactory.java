/*
 * Builds a java.net.URL from a string, letting MalformedURLException reach the caller.
 */
package app.url;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlFactory {

    URL toUrl(String s) throws MalformedURLException {
        return new URL(s);
    }
}
