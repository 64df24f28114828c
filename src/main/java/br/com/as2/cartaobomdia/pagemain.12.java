package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4j.object.JavaObject;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public int _columnindex = 0;
	public funcoes _appfunctions = null;

	/**
	 * State machine for LoadNativeAd. It requests a native ad, waits for it, fills a layout with
	 * its assets, and returns the resulting panel.
	 */
	public static class ResumableSub_LoadNativeAd extends BA.ResumableSub {
		String _adunitid = "";
		JavaObject _ctxt = null;
		JavaObject _builder = null;
		Object _onunifiedadloadedlistener = null;
		JavaObject _listener = null;
		JavaObject _adloader = null;
		JavaObject _adrequestbuilder = null;
		String _methodname = "";
		Object[] _args = null;
		JavaObject _nativeadview = null;
		PanelWrapper _pnativeadview = null;
		JavaObject _nativead = null;
		PanelWrapper _content = null;
		PanelWrapper _padmob2 = null;
		LabelWrapper _lblad = null;
		LabelWrapper _lbl = null;
		LabelWrapper _lbl2 = null;
		JavaObject _logo = null;
		PanelWrapper _logoview = null;
		List _images = null;
		JavaObject _image = null;
		JavaObject _mediacontent = null;
		JavaObject _vid = null;
		boolean _hasvid = false;
		PanelWrapper _pimg = null;
		JavaObject _mediaview = null;
		int _esq = 0;
		String _pr = "";
		LabelWrapper _lblprice = null;
		float _sr = 0.0F;
		LabelWrapper _lblstars = null;
		ButtonWrapper _btaction = null;
		ColorDrawable _cd = null;
		pagemain parent;
		String _adname;
		String _idad;
		String _lay;
		int _wid;
		int _heig;

		/**
		 * idad is the ad unit id, adname goes to the ad listener, lay is the layout to load, and
		 * wid/heig size the content panel.
		 */
		public ResumableSub_LoadNativeAd(pagemain parent, String _adname, String _idad, String _lay, int _wid, int _heig) {
			this.parent = parent;
			this._adname = _adname;
			this._idad = _idad;
			this._lay = _lay;
			this._wid = _wid;
			this._heig = _heig;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_adunitid = _idad;
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(ba);
_builder = new anywheresoftware.b4j.object.JavaObject();
_builder.InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder",new Object[]{_ctxt.getObject(),_adunitid});
// The event name "UnifiedAdLoaded" pairs with the lowercase "unifiedadloaded_event" in WaitFor
// below, with _builder as sender. Both must change together.
_onunifiedadloadedlistener = _builder.CreateEventFromUI(ba,"com/google/android/gms/ads/nativead/NativeAd.OnNativeAdLoadedListener".replace("/","."),"UnifiedAdLoaded",anywheresoftware.b4a.keywords.Common.Null);
_builder.RunMethod("forNativeAd",new Object[]{_onunifiedadloadedlistener});
_listener = new anywheresoftware.b4j.object.JavaObject();
// The listener class is looked up by name under the app package. It must exist in main with a
// constructor taking one String, the ad name.
_listener.InitializeNewInstance(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".main$MyAdListener",new Object[]{(Object)(_adname)});
_builder.RunMethod("withAdListener",new Object[]{_listener.getObject()});
_adloader = new anywheresoftware.b4j.object.JavaObject();
// build() comes after forNativeAd and withAdListener, so the loader carries both.
_adloader = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _builder.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_adrequestbuilder = new anywheresoftware.b4j.object.JavaObject();
_adrequestbuilder.InitializeNewInstance("com/google/android/gms/ads/AdRequest.Builder".replace("/","."),(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_adloader.RunMethod("loadAd",new Object[]{_adrequestbuilder.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
// Resumes at state 52 once the native ad has been loaded
anywheresoftware.b4a.keywords.Common.WaitFor("unifiedadloaded_event", ba, this, _builder.getObject());
this.state = 52;
return;

case 52:
this.state = 1;
_methodname = (String) result[0];
_args = (Object[]) result[1];
_nativeadview = new anywheresoftware.b4j.object.JavaObject();
_nativeadview.InitializeNewInstance("com/google/android/gms/ads/nativead/NativeAdView".replace("/","."),new Object[]{_ctxt.getObject()});
_pnativeadview = new anywheresoftware.b4a.objects.PanelWrapper();
_pnativeadview = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_nativeadview.getObject()));
_nativead = new anywheresoftware.b4j.object.JavaObject();
break;

case 1:
this.state = 6;
// The ad arrives as the first event argument. With no arguments, state 5 returns the bare
// NativeAdView panel with no content or layout.
if (_args!= null) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_nativead = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _args[(int) (0)]);
break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _pnativeadview);
return;

case 6:
this.state = 7;
_content = new anywheresoftware.b4a.objects.PanelWrapper();
_content.Initialize(ba,"");
// The content panel is added at wid x heig before LoadLayout, so the layout is sized to that area.
_pnativeadview.AddView((android.view.View)(_content.getObject()),(int) (0),(int) (0),_wid,_heig);
_content.LoadLayout(_lay,ba);
_padmob2 = new anywheresoftware.b4a.objects.PanelWrapper();
// From here on the layout is read by child position. The first view of _content must be a panel
// whose children are: 0 ad label, 1 icon/image panel, 2 headline, 3 body, 4 action button, 5 media
// placeholder, 6 price, 7 stars. Reordering the layout breaks these casts.
_padmob2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_content.GetView((int) (0)).getObject()));
_lblad = new anywheresoftware.b4a.objects.LabelWrapper();
_lblad = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView((int) (0)).getObject()));
_lblad.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView((int) (2)).getObject()));
_lbl.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getHeadline",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_nativeadview.RunMethod("setHeadlineView",new Object[]{_lbl.getObject()});
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView((int) (3)).getObject()));
_lbl2.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getBody",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_nativeadview.RunMethod("setBodyView",new Object[]{_lbl2.getObject()});
break;

case 7:
// Icon or image: errors here are logged and skipped
this.state = 22;
// State 22 is set first but overwritten by 9. Any exception in states 9 to 19 jumps to 21, which
// logs it and continues at 22.
this.catchState = 21;
this.state = 9;
break;

case 9:
this.state = 10;
this.catchState = 21;
_logo = new anywheresoftware.b4j.object.JavaObject();
_logo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_nativead.RunMethod("getIcon",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
break;

case 10:
this.state = 19;
// The icon wins. The image list is consulted only when there is no icon, and only its first image
// is used. Both go into the same view at index 1.
if (_logo.IsInitialized()) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 19;
_logoview = new anywheresoftware.b4a.objects.PanelWrapper();
_logoview = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_padmob2.GetView((int) (1)).getObject()));
_logoview.setBackground((android.graphics.drawable.Drawable)(_logo.RunMethod("getDrawable",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_nativeadview.RunMethod("setIconView",new Object[]{_logoview.getObject()});
break;

case 14:
this.state = 15;
_images = new anywheresoftware.b4a.objects.collections.List();
_images = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_nativead.RunMethod("getImages",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
break;

case 15:
this.state = 18;
if (_images.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && _images.getSize()>0) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
_logoview = new anywheresoftware.b4a.objects.PanelWrapper();
_logoview = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_padmob2.GetView((int) (1)).getObject()));
_image = new anywheresoftware.b4j.object.JavaObject();
_image = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_images.Get((int) (0))));
_logoview.setBackground((android.graphics.drawable.Drawable)(_image.RunMethod("getDrawable",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_nativeadview.RunMethod("setImageView",new Object[]{_logoview.getObject()});
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 22;
break;

case 21:
this.state = 22;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("08978532",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
break;

case 22:
this.state = 23;
// catchState goes back to 0, so errors from media, price, stars or button reach the caller.
this.catchState = 0;
_mediacontent = new anywheresoftware.b4j.object.JavaObject();
_mediacontent = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_nativead.RunMethod("getMediaContent",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
break;

case 23:
this.state = 26;
if (_mediacontent.IsInitialized()) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
_vid = new anywheresoftware.b4j.object.JavaObject();
_vid = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_mediacontent.RunMethod("getVideoController",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
break;

case 26:
this.state = 51;
// Media view, price and stars are filled only for layout "layadmob250". Every other layout goes
// straight to the action button.
if (_lay.equals("layadmob250")) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
_hasvid = BA.ObjectToBoolean(_vid.RunMethod("hasVideoContent",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
break;

case 29:
this.state = 34;
if (parent._appfunctions._check_device_developer(ba)) { 
this.state = 31;
}
break;

case 31:
this.state = 34;
anywheresoftware.b4a.keywords.Common.LogImpl("08978546","(DEV) hasvid: "+BA.ObjectToString(_hasvid),0);
break;

case 34:
this.state = 35;
_pimg = new anywheresoftware.b4a.objects.PanelWrapper();
_pimg = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_padmob2.GetView((int) (5)).getObject()));
_mediaview = new anywheresoftware.b4j.object.JavaObject();
_mediaview.InitializeNewInstance("com/google/android/gms/ads/nativead/MediaView".replace("/","."),new Object[]{_ctxt.getObject()});
_esq = (int) (0);
// Centres the 300dip wide media view in the ad panel
_esq = (int) ((_padmob2.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
// The media view is added to _content, not inside _pimg. _pimg only supplies the top position. Its
// size is fixed at 300x130 dip.
_content.AddView((android.view.View)(_mediaview.getObject()),_esq,_pimg.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)));
_nativeadview.RunMethod("setMediaView",new Object[]{_mediaview.getObject()});
break;

case 35:
this.state = 42;
if (parent._appfunctions._isnullorempty(ba,_nativead.RunMethod("getPrice",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 37;
}
break;

case 37:
this.state = 38;
_pr = BA.ObjectToString(_nativead.RunMethod("getPrice",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
break;

case 38:
this.state = 41;
// A price whose text is "null", in any case, is treated as absent.
if (parent._appfunctions._isnullorempty(ba,_pr)==anywheresoftware.b4a.keywords.Common.False && _pr.toLowerCase().equals("null")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 40;
}
break;

case 40:
this.state = 41;
_lblprice = new anywheresoftware.b4a.objects.LabelWrapper();
_lblprice = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView((int) (6)).getObject()));
_lblprice.setText(BA.ObjectToCharSequence(_pr));
break;

case 41:
this.state = 42;
break;

case 42:
this.state = 43;
_sr = 0f;
break;

case 43:
this.state = 50;
if (parent._appfunctions._isnullorempty(ba,_nativead.RunMethod("getStarRating",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 45;
}
break;

case 45:
this.state = 46;
_sr = (float) (BA.ObjectToNumber(_nativead.RunMethod("getStarRating",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
break;

case 46:
this.state = 49;
// Stars appear only for ratings above 3. The rating is floored, so 4.7 shows 4 stars. The result
// is kept in the shared parent field _columnindex.
if (_sr>3) { 
this.state = 48;
}
break;

case 48:
this.state = 49;
parent._columnindex = (int) (0);
parent._columnindex = (int) (anywheresoftware.b4a.keywords.Common.Floor(_sr));
_lblstars = new anywheresoftware.b4a.objects.LabelWrapper();
_lblstars = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView((int) (7)).getObject()));
// Stars are drawn in orange, RGB 255,165,0.
_lblstars.setText(BA.ObjectToCharSequence(parent._appfunctions._buildstars(ba,(float) parent._columnindex,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0))).getObject()));
break;

case 49:
this.state = 50;
break;

case 50:
this.state = 51;
break;

case 51:
this.state = -1;
_btaction = new anywheresoftware.b4a.objects.ButtonWrapper();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_btaction = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_padmob2.GetView((int) (4)).getObject()));
// Green background with 6dip rounded corners.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (150),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
_btaction.setBackground(_cd.getObject());
_btaction.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btaction.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_btaction.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getCallToAction",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_nativeadview.RunMethod("setCallToActionView",new Object[]{_btaction.getObject()});
// The ad is bound last, after every asset view is registered on the NativeAdView.
_nativeadview.RunMethod("setNativeAd",new Object[]{_nativead.getObject()});
// The caller receives the NativeAdView wrapped as a panel and is responsible for adding it to the
// screen.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _pnativeadview);
return;
					}
				} catch (Exception e) {
					// A non-zero catchState routes the exception to that state and keeps it for
					// LastException. With catchState 0 it is rethrown to the caller, so only the
					// icon/image block is guarded.
					if (this.catchState == 0)
						throw e;
					else {
						this.state = this.catchState;
						ba.setLastException(e);
					}
				}
			}
		}
	}
}
