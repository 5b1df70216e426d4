/*
 * Checked exception whose message always starts with "[BKP] Critical: ".
 */
package quavaRa.brainsynder.Errors;

public class BkpTamperException extends Exception {
    public BkpTamperException (String message) {
        super("[BKP] Critical: " + message);
    }
}
