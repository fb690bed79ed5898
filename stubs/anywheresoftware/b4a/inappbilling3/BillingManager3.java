package anywheresoftware.b4a.inappbilling3;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * STAND-IN for the Google Play billing library (no store can be reached here). It raises
 * EVENTNAME_purchasecompleted and EVENTNAME_ownedproducts on the BA it was set up with, as the
 * store would, and answers unpaid with no owned products: only a test's own call to
 * recordPurchaseForTest records a purchase.
 */
public class BillingManager3 {
    private static final Set<String> purchased = new LinkedHashSet<String>();
    private BA ba;
    private String eventName;

    /** A purchase as the store reports it; state 0 is purchased. */
    public static class Prchase {
        private final String productId;

        Prchase(String productId) {
            this.productId = productId;
        }

        public String getProductId() {
            return productId;
        }

        public int getPurchaseState() {
            return 0;
        }
    }

    /** For tests only: the store's account now owns this product. */
    public static void recordPurchaseForTest(String productId) {
        purchased.add(productId);
    }

    public static void clearPurchasesForTest() {
        purchased.clear();
    }

    /**
     * publicKey is ignored in this stub; the real library uses it to check purchase signatures.
     */
    public void Initialize(BA ba, String eventName, String publicKey) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    /**
     * No store screen opens here: the event reports the recorded purchase at once.
     */
    public void RequestPayment(BA ba, String productId, String productType, String developerPayload) {
        boolean paid = purchased.contains(productId);
        raise("_purchasecompleted", paid, paid ? new Prchase(productId) : null);
    }

    public void GetOwnedProducts() {
        Map owned = new Map();
        owned.Initialize();
        for (String id : purchased)
            owned.Put(id, new Prchase(id));
        raise("_ownedproducts", true, owned);
    }

    private void raise(final String event, final Object... args) {
        BA.handler.post(new Runnable() {
            public void run() {
                ba.raiseEvent(BillingManager3.this, eventName + event, args);
            }
        });
    }
}
