// Stand-in for the B4A BillingClient library wrapper (Play Billing): no store, the user has paid nothing.
// Connecting succeeds; the product query answers the asked ids found in billing-catalogue.properties (next to
// this class); the purchases query answers the purchases that a test added with addTestPurchase (none in the
// app); a purchase flow ends cancelled. Each answer is raised later as "<event>_<name>" on the BA it was asked on.
package anywheresoftware.b4a.objects;

import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Properties;

public class BillingClientWrapper {
	public static final int ITEM_NOT_OWNED = 8;
	/** The store's purchases: only a test's own addTestPurchase puts one here. */
	private static final java.util.List<Purchase> purchases = new ArrayList<Purchase>();
	/** The store client; the app reaches it by reflection (JavaObject.GetFieldJO("client")) to launch a purchase. */
	private BillingClient client;
	private BA ba;
	private String eventName;

	/** For tests only: the store holds this signed purchase from now on. */
	public static void addTestPurchase(String originalJson, String signature) throws Exception {
		purchases.add(new Purchase(originalJson, signature));
	}

	public void Initialize(final BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		client = new BillingClient((result, bought) -> ba.raiseEvent(BillingClientWrapper.this, BillingClientWrapper.this.eventName + "_purchasesupdated",
				AbsObjectWrapper.ConvertToWrapper(new BillingResultWrapper(), result), list(bought)));
	}

	public Object ConnectIfNeeded(BA ba) {
		return answer(ba, "_connected", BillingClient.OK);
	}

	public Object QuerySkuDetails(BA ba, String type, List ids) throws Exception {
		// The type argument is ignored, so in-app and subscription queries both read the same
		// catalogue.
		Properties catalogue = catalogue();
		java.util.List<Object> found = new ArrayList<Object>();
		for (Object id : (java.util.List<?>) ids.getObject()) {
			String p = String.valueOf(id);
			if (catalogue.getProperty(p + ".price") != null)
				found.add(new ProductDetails(p, catalogue.getProperty(p + ".name", ""), catalogue.getProperty(p + ".title", ""),
						catalogue.getProperty(p + ".description", ""), catalogue.getProperty(p + ".price")));
		}
		return answer(ba, "_skuquerycompleted", BillingClient.OK, list(found));
	}

	public Object QueryPurchases(BA ba, String type) {
		// The type argument is ignored: every test purchase is listed whichever type is asked for.
		return answer(ba, "_purchasesquerycompleted", BillingClient.OK, list(new ArrayList<Object>(purchases)));
	}

	public Object AcknowledgePurchase(BA ba, String purchaseToken, String developerPayload) {
		// This only checks that the token is among the test purchases and leaves the purchase as
		// it was, whereas the Play store records the acknowledgement.
		return answer(ba, "_acknowledgecompleted", owned(purchaseToken) != null ? BillingClient.OK : ITEM_NOT_OWNED);
	}

	public Object Consume(BA ba, String purchaseToken, String developerPayload) {
		Purchase p = owned(purchaseToken);
		// Removing the test purchase keeps it out of later QueryPurchases answers. An unknown
		// token makes p null, so nothing is removed and the answer is ITEM_NOT_OWNED.
		purchases.remove(p);
		return answer(ba, "_consumecompleted", p != null ? BillingClient.OK : ITEM_NOT_OWNED);
	}

	/** True when the purchase's signature verifies (SHA1withRSA) against the base64 X.509 public key. */
	public boolean VerifyPurchase(PurchaseWrapper purchase, String base64PublicKey) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64PublicKey)));
			Signature s = Signature.getInstance("SHA1withRSA");
			s.initVerify(key);
			s.update(purchase.getOriginalJson().getBytes(StandardCharsets.UTF_8));
			return s.verify(Base64.getDecoder().decode(purchase.getObject().getSignature()));
		} catch (Exception e) {
			Log.w("B4A", "VerifyPurchase: " + e);
			return false;
		}
	}

	private static Purchase owned(String purchaseToken) {
		for (Purchase p : purchases)
			if (p.getPurchaseToken().equals(purchaseToken))
				return p;
		return null;
	}

	/** Raises "<event><suffix>"(result, more...) later, with a new sender that the call returns. */
	private Object answer(BA ba, String suffix, int code, Object... more) {
		Object sender = new Object();
		Object[] args = new Object[more.length + 1];
		args[0] = AbsObjectWrapper.ConvertToWrapper(new BillingResultWrapper(), new BillingResult(code));
		System.arraycopy(more, 0, args, 1, more.length);
		ba.raiseEventFromUI(sender, eventName + suffix, args);
		return sender;
	}

	private static List list(java.util.List<?> l) {
		return AbsObjectWrapper.ConvertToWrapper(new List(), l);
	}

	/** billing-catalogue.properties, on the class path next to this class. */
	private static Properties catalogue() throws Exception {
		Properties p = new Properties();
		InputStream in = BillingClientWrapper.class.getResourceAsStream("billing-catalogue.properties");
		try {
			p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} finally {
			in.close();
		}
		return p;
	}

	public static class BillingResultWrapper extends AbsObjectWrapper<BillingResult> {
		public boolean getIsSuccess() {
			return getResponseCode() == BillingClient.OK;
		}

		public int getResponseCode() {
			return getObject().getResponseCode();
		}

		public String getResponseCodeString() {
			switch (getResponseCode()) {
				case BillingClient.OK: return "OK";
				case BillingClient.USER_CANCELED: return "USER_CANCELED";
				case BillingClient.DEVELOPER_ERROR: return "DEVELOPER_ERROR";
				case ITEM_NOT_OWNED: return "ITEM_NOT_OWNED";
				default: return "ERROR " + getResponseCode();
			}
		}
	}

	public static class SkuDetailsWrapper extends AbsObjectWrapper<ProductDetails> {
		public String getSku() {
			return getObject().getProductId();
		}

		public String getTitle() {
			return getObject().getTitle();
		}

		public String getDescription() {
			return getObject().getDescription();
		}

		/** The one-time price: "" for the catalogue's subscriptions, whose prices come through getSubscriptionOfferDetails. */
		public String getPrice() {
			return "";
		}
	}

	public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
		public String getSku() {
			return getObject().getProductId();
		}

		public String getOrderId() {
			return getObject().getOrderId();
		}

		public String getPurchaseToken() {
			return getObject().getPurchaseToken();
		}

		public int getPurchaseState() {
			return getObject().getPurchaseState();
		}

		public long getPurchaseTime() {
			return getObject().getPurchaseTime();
		}

		public boolean getIsAutoRenewing() {
			return getObject().isAutoRenewing();
		}

		public boolean getIsAcknowledged() {
			return getObject().isAcknowledged();
		}

		public String getOriginalJson() {
			return getObject().getOriginalJson();
		}
	}
}
