// Stand-in for the AdsHelper B4X class (ad consent and rewarded ads): no ad network. Consent answers that none
// is required; a rewarded load raises "<event>_ReceiveAd" to its target, and showing it raises
// "<event>_Rewarded"(reward) there.
package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class adshelper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.cartaobomdia.adshelper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public Object _videotarget = null;
public String _videoevent = "";
public boolean _videoready = false;
public Object _intertarget = null;
public String _interevent = "";
public boolean _interready = false;
public String  _class_globals() throws Exception{
_videotarget = null;
_videoevent = "";
_videoready = false;
_intertarget = null;
_interevent = "";
_interready = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _getconsentstatus() throws Exception{
return "NOT_REQUIRED";
}
public boolean  _isconsentrequired() throws Exception{
return false;
}
public Common.ResumableSubWrapper  _requestconsent(boolean _testmode) throws Exception{
ResumableSub_Consent rsub = new ResumableSub_Consent(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _showconsentform() throws Exception{
ResumableSub_Consent rsub = new ResumableSub_Consent(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/** RequestConsent and ShowConsentForm: no consent is required, so both end at once with success. */
public static class ResumableSub_Consent extends BA.ResumableSub {
public ResumableSub_Consent(adshelper parent) {
}
@Override
public void resume(BA ba, Object[] result) throws Exception{
Common.ReturnFromResumableSub(this, (Object)(Common.True));
}
}
public String  _loadrewardvideo(String _adunitid,Object _target,String _eventname) throws Exception{
_videotarget = _target;
_videoevent = _eventname;
_videoready = false;
// The ad unit id is ignored, and the load always succeeds once the delayed call runs on the
// message queue; a real Google Mobile Ads load requests an ad for that unit and can fail.
Common.CallSubDelayed(ba, this, "RewardVideo_ReceiveAd");
return "";
}
public String  _rewardvideo_receivead() throws Exception{
_videoready = true;
Common.CallSubNew(ba, _videotarget, _videoevent + "_ReceiveAd");
return "";
}
public boolean  _isrewardvideoready() throws Exception{
return _videoready;
}
public String  _showrewardvideo() throws Exception{
if (!_videoready) {
Common.LogImpl("0", "RewardVideo not ready", 0);
return "";
}
_videoready = false;
// The reward here is fixed at amount 1 of type "reward", whereas a Google Mobile Ads rewarded ad
// reports the amount and type configured for its ad unit.
Common.CallSubDelayed2(ba, _videotarget, _videoevent + "_Rewarded", new RewardItem(1, "reward"));
return "";
}
public String  _loadrewardedinterstitial(String _adunitid,Object _target,String _eventname) throws Exception{
_intertarget = _target;
_interevent = _eventname;
_interready = false;
Common.CallSubDelayed(ba, this, "RewardedInterstitial_ReceiveAd");
return "";
}
public String  _rewardedinterstitial_receivead() throws Exception{
_interready = true;
Common.CallSubNew(ba, _intertarget, _interevent + "_ReceiveAd");
return "";
}
public boolean  _isrewardedinterstitialready() throws Exception{
return _interready;
}
public String  _showrewardedinterstitial() throws Exception{
if (!_interready) {
Common.LogImpl("0", "RewardedInterstitial not ready", 0);
return "";
}
_interready = false;
Common.CallSubDelayed2(ba, _intertarget, _interevent + "_Rewarded", new RewardItem(1, "reward"));
return "";
}
/** The numeric code in an ad error text (its first number), or -1 when it holds none. */
public int  _parseerrorcode(String _errorcode) throws Exception{
Matcher _m = Pattern.compile("\\d+").matcher(String.valueOf(_errorcode));
return _m.find() ? Integer.parseInt(_m.group()) : -1;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
