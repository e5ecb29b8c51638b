/*
 * Stand-in backend, member endpoints: sign-in by account and password checked against the data's
 * members, the SMS one-time code (issued per member and phone, checked once), the member's profile
 * and companies, and the device record the app saves at start. Google and Facebook sign-in find the
 * member by the data's googleId (the id token's subject; an expired token is refused) or fbId;
 * linking sets them (unless another member holds them), and sign-up by phone code links or creates
 * the member (a new one in the general membership, comNum 1). Also closing an account, the
 * biometrics mail, the member-centre menu and the search records (which raise the keywords' search
 * counts). Through DhNet / UploadUtil: the authenticator code (a time-based 6-digit code from the
 * member's key in mfaKeys, for the account and password the call carries, with the end of its
 * period), nickname changes and the member photo upload (token checked; the new photo path is kept).
 * The CAS sign-in page (/Cas/appPromote.do, loaded in the app's WebView) checks its five parameters
 * against the member and company and answers the body the app takes as success, or an error body.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Members {
    private Members() {}

    /** Codes sent by member/getOTPCheckCode, by account id + phone. */
    static final Map<String, String> codes = new HashMap<>();
    /** Codes sent by fb|google/checkCodeAndCreateAccount, by checkCodeToken: {phone, code}. */
    static final Map<String, String[]> signUps = new HashMap<>();
    private static final Random random = new Random();

    static void register(StandInServer s) {
        s.on("member/authenticationForLifeOTP", c -> {
            JsonObject m = login(s, c);
            if (m == null) return StandInServer.fail("EC001", "Wrong account or password");
            return StandInServer.ok(loginBody(m, m.get("isOtpCheck").getAsString()));
        });
        s.on("member/getOTPCheckCode", c -> {
            JsonObject m = login(s, c);
            if (m == null) return StandInServer.fail("EC001", "Wrong account or password");
            if (!m.get("phone").getAsString().equals(c.str("phone"))) return StandInServer.fail("EC002", "The phone number is not the member's");
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(c.str("id") + "/" + c.str("phone"), code);
            System.out.println("stand-in backend: SMS code " + code + " sent to " + c.str("phone"));
            return StandInServer.ok(null);
        });
        s.on("member/checkOTPCodeAndLogin", c -> {
            JsonObject m = login(s, c);
            if (m == null) return StandInServer.fail("EC001", "Wrong account or password");
            String code = codes.get(c.str("id") + "/" + c.str("phone"));
            if (code == null || !code.equals(c.str("checkCode"))) return StandInServer.fail("EC003", "Wrong verification code");
            codes.remove(c.str("id") + "/" + c.str("phone"));
            return StandInServer.ok(loginBody(m, "0"));
        });
        s.on("member/memberHaveCompany", c -> {
            JsonObject m = s.find("members", "memNum", c.str("memNum"));
            if (m == null) return StandInServer.fail("EC004", "No such member");
            JsonObject p = profile(m);
            JsonArray companies = Home.where(p.getAsJsonArray("companys"), "comNum", c.str("comNum")); // the identity in use first
            for (JsonElement e : p.getAsJsonArray("companys")) if (!companies.contains(e)) companies.add(e);
            p.add("companys", companies);
            return StandInServer.ok(p);
        });
        s.page("/Cas/appPromote.do", c -> { // param1 member, param2 guid, param3 source id, param4 company, param5 MD5 of its employee id
            JsonObject m = s.find("members", "memNum", c.str("param1"));
            JsonArray held = m == null ? new JsonArray() : Home.where(m.getAsJsonArray("companys"), "comNum", c.str("param4"));
            String wrong = m == null || m.has("disabled") ? "param1" : !guidOf(m, c.str("param2")) ? "param2"
                    : !CAS_SOURCE_ID.equals(c.str("param3")) ? "param3" : held.size() == 0 ? "param4"
                    : !md5(Home.str(held.get(0).getAsJsonObject(), "empNum")).equals(c.str("param5")) ? "param5" : null;
            return "<html><head><title>CAS</title></head><body>" + (wrong == null ? "Login successful!!!" : "Login failed: " + wrong + " does not match") + "</body></html>";
        });
        s.on("app/saveUserInfo", c -> {
            JsonObject m = s.find("members", "memNum", c.str("memNum"));
            if (m == null) return StandInServer.fail("EC004", "No such member");
            m.addProperty("appInfo", c.str("appInfo"));
            m.addProperty("deviceToken", c.str("deviceToken"));
            return StandInServer.ok(null);
        });
        s.on("google/authenticationForLife", c -> {
            String subject = googleSubject(c.str("idToken"));
            if (subject.isEmpty()) return StandInServer.fail("EC011", "The Google id token is not valid");
            return StandInServer.ok(socialBody(s.find("members", "googleId", subject)));
        });
        s.on("fb/authenticationForLife", c -> {
            if (c.str("id").isEmpty()) return StandInServer.fail("EC007", "No social account id");
            JsonObject m = s.find("members", "fbId", c.str("id"));
            for (JsonElement e : c.req.has("data") ? c.req.getAsJsonArray("data") : new JsonArray()) {
                if (m == null) m = s.find("members", "fbId", e.getAsJsonObject().get("id").getAsString());
            }
            return StandInServer.ok(socialBody(m));
        });
        s.on("google/bindAccountForMember", c -> bind(s, c, "googleId", c.str("uid").isEmpty() ? googleSubject(c.str("idToken")) : c.str("uid")));
        s.on("fb/bindAccountForMember", c -> bind(s, c, "fbId", c.str("id")));
        s.on("google/checkCodeAndCreateAccount", c -> signUp(s, c, "googleId", c.str("uid").isEmpty() ? googleSubject(c.str("idToken")) : c.str("uid")));
        s.on("fb/checkCodeAndCreateAccount", c -> signUp(s, c, "fbId", c.str("id")));
        s.on("member/disableMember", c -> {
            JsonObject m = s.find("members", "memNum", c.str("memNum"));
            if (m == null || Home.where(m.getAsJsonArray("companys"), "comNum", c.str("comNum")).size() == 0) return StandInServer.fail("EC004", "No such member");
            m.addProperty("disabled", "1");
            return StandInServer.ok(null);
        });
        s.on("member/sendBiosMail", c -> {
            JsonObject m = login(s, c);
            if (m == null) return StandInServer.fail("EC001", "Wrong account or password");
            m.addProperty("biosStatus", c.str("biosStatus"));
            System.out.println("stand-in backend: biometrics mail (status " + c.str("biosStatus") + ") sent to member " + m.get("memNum").getAsString());
            return StandInServer.ok(null);
        });
        s.on("app/getMemberCenterMenu", c -> StandInServer.ok(Home.named("menuDatas", Home.forCompany(s.list("memberCenterMenu"), c))));
        s.on("member/recordUserSearch", c -> {
            JsonObject r = c.req.deepCopy();
            r.addProperty("keywordNum", String.valueOf(s.list("searchRecords").size() + 1));
            s.list("searchRecords").add(r);
            for (String list : new String[] {"productKeywords", "storeKeywords"}) {
                for (JsonElement e : s.list(list)) {
                    JsonObject k = e.getAsJsonObject();
                    if (Home.str(k, "title").equalsIgnoreCase(c.str("keyword").trim())) k.addProperty("count", k.get("count").getAsInt() + 1);
                }
            }
            return StandInServer.ok(Home.named("keywordNum", r.get("keywordNum")));
        });
        s.on("member/recordUserSearchResult", c -> {
            JsonObject r = s.find("searchRecords", "keywordNum", c.str("keywordNum"));
            if (r == null) return StandInServer.fail("EC006", "No such search record");
            r.addProperty("resultCount", c.str("resultCount"));
            r.addProperty("resultDetail", c.str("resultDetail"));
            return StandInServer.ok(Home.named("keywordNum", r.get("keywordNum")));
        });
        s.open("member/getMemberMfaCode", c -> {
            JsonObject m = login(s, c), key = m == null ? null : s.find("mfaKeys", "memNum", m.get("memNum").getAsString());
            if (m == null) return StandInServer.fail("EC001", "Wrong account or password");
            if (key == null) return StandInServer.fail("EC008", "The member has no authenticator key");
            long period = key.get("period").getAsLong() * 1000, step = System.currentTimeMillis() / period;
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            JsonObject b = new JsonObject();
            b.addProperty("mfaCode", totp(key.get("secret").getAsString(), step));
            b.addProperty("expiredAt", f.format(new Date((step + 1) * period)));
            return StandInServer.ok(b);
        });
        s.shared("member/modifyMemNickname", c -> {
            JsonObject m = s.find("members", "memNum", c.str("memNum"));
            if (m == null) return StandInServer.fail("EC004", "No such member");
            if (c.str("nickname").trim().isEmpty()) return StandInServer.fail("EC009", "The nickname is empty");
            m.addProperty("nickname", c.str("nickname"));
            return StandInServer.ok(null);
        });
        s.on("member/uploadMemberPhoto", c -> { // member/uploadMemberPhoto/{memNum}/{guid}, multipart
            JsonObject m = s.find("members", "memNum", c.tail.length > 0 ? c.tail[0] : "");
            if (m == null) return StandInServer.fail("EC004", "No such member");
            if (c.num("uploadBytes", 0) == 0) return StandInServer.fail("EC010", "No photo was sent");
            m.addProperty("memImgPath", "http://localhost/img/member/" + m.get("memNum").getAsString() + "_" + System.currentTimeMillis() + ".jpg");
            return StandInServer.ok(Home.named("memImgPath", m.get("memImgPath")));
        });
    }

    /** The source id the app's CAS sign-in is registered under. */
    static final String CAS_SOURCE_ID = "96960081";

    /**
     * Whether guid is the one the app sends for member m: the MD5 of the last five characters,
     * lowercased, of the id it signed in with (the account id, also a Google sign-in's member id,
     * or the Facebook id); an id shorter than five characters stands as "".
     */
    static boolean guidOf(JsonObject m, String guid) throws Exception {
        for (String key : new String[] {"id", "fbId"}) {
            String id = Home.str(m, key);
            if (md5((id.length() >= 5 ? id.substring(id.length() - 5) : "").toLowerCase()).equals(guid)) return true;
        }
        return false;
    }

    /** The MD5 of a text's UTF-8 bytes in lowercase hex. */
    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** The 6-digit time-based code (RFC 6238, HMAC-SHA1) of a key for one time step. */
    static String totp(String secret, long step) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
        int o = h[h.length - 1] & 0xf;
        int bin = (h[o] & 0x7f) << 24 | (h[o + 1] & 0xff) << 16 | (h[o + 2] & 0xff) << 8 | h[o + 3] & 0xff;
        return String.format("%06d", bin % 1_000_000);
    }

    /** The subject of a Google id token (a JWT); a token that is not one stands for itself; "" when it has expired. */
    static String googleSubject(String idToken) {
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) return idToken;
        try {
            JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (payload.has("exp") && payload.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) return "";
            return payload.get("sub").getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** A social sign-in's reply: the member, or isMember "0" (the app then offers to link an account). */
    static JsonObject socialBody(JsonObject m) {
        if (m == null || m.has("disabled")) {
            JsonObject b = new JsonObject();
            b.addProperty("isMember", "0");
            for (String k : new String[] {"memNum", "memId", "nickname", "memImgPath"}) b.addProperty(k, "");
            b.add("companys", new JsonArray());
            return b;
        }
        JsonObject b = loginBody(m, "0");
        b.add("memId", m.get("id"));
        return b;
    }

    /** Links the social id (field key) to the member whose account and password the call carries (memId, memPwd). */
    static JsonObject bind(StandInServer s, StandInServer.Call c, String key, String socialId) {
        JsonObject m = s.find("members", "id", c.str("memId"));
        if (m == null || m.has("disabled") || !m.get("pwd").getAsString().equals(c.str("memPwd"))) return StandInServer.fail("EC001", "Wrong account or password");
        if (socialId.isEmpty()) return StandInServer.fail("EC007", "No social account id");
        JsonObject other = s.find("members", key, socialId);
        if (other != null && other != m) return StandInServer.fail("OI001", "The social account is linked to another member");
        m.addProperty(key, socialId);
        return StandInServer.ok(null);
    }

    /**
     * Sign-up by phone: functionType 1 (verify phone) or 3 (resend) sends a code and answers its
     * checkCodeToken; 2 checks the code, then links the social id to the member with that phone,
     * or to a new member.
     */
    static JsonObject signUp(StandInServer s, StandInServer.Call c, String key, String socialId) {
        String phone = c.str("phone");
        if (!"2".equals(c.str("functionType"))) {
            String token = UUID.randomUUID().toString(), code = String.format("%06d", random.nextInt(1_000_000));
            signUps.put(token, new String[] {phone, code});
            System.out.println("stand-in backend: SMS code " + code + " sent to " + phone);
            JsonObject b = new JsonObject();
            b.addProperty("isMember", "0");
            b.addProperty("checkCodeToken", token);
            return StandInServer.ok(b);
        }
        String[] sent = signUps.get(c.str("checkCodeToken"));
        if (sent == null || !sent[0].equals(phone) || !sent[1].equals(c.str("checkCode"))) return StandInServer.fail("EC003", "Wrong verification code");
        signUps.remove(c.str("checkCodeToken"));
        JsonObject m = s.find("members", "phone", phone);
        if (m == null) {
            int last = 0;
            for (JsonElement e : s.list("members")) last = Math.max(last, e.getAsJsonObject().get("memNum").getAsInt());
            m = new JsonObject();
            for (String k : new String[] {"isOtpCheck", "memImgPath", "memName"}) m.addProperty(k, ""); // no account id: no password sign-in
            m.addProperty("phone", phone);
            m.addProperty("memNum", String.valueOf(last + 1));
            m.addProperty("nickname", c.str("name", "Member " + (last + 1)));
            JsonObject general = new JsonObject(); // the general membership, comNum "1", of a member of no company
            for (String k : new String[] {"empNum", "comChineseSname", "comImgPath", "comSname"}) general.addProperty(k, "");
            general.addProperty("comNum", "1");
            general.addProperty("empRelation", "0");
            general.addProperty("showTextMode", "0");
            JsonArray companys = new JsonArray();
            companys.add(general);
            m.add("companys", companys);
            s.list("members").add(m);
        }
        m.addProperty(key, socialId);
        JsonObject b = loginBody(m, "0");
        b.addProperty("checkCodeToken", c.str("checkCodeToken"));
        return StandInServer.ok(b);
    }

    /** The member whose account id and password the call carries, or null. */
    static JsonObject login(StandInServer s, StandInServer.Call c) {
        JsonObject m = s.find("members", "id", c.str("id"));
        return m != null && !m.has("disabled") && m.get("pwd").getAsString().equals(c.str("pwd")) ? m : null;
    }

    static JsonObject loginBody(JsonObject m, String otpCheck) {
        JsonObject b = new JsonObject();
        b.addProperty("isMember", "1");
        b.addProperty("memNum", m.get("memNum").getAsString());
        b.addProperty("nickname", m.get("nickname").getAsString());
        b.addProperty("isOtpCheck", otpCheck);
        b.addProperty("memImgPath", m.get("memImgPath").getAsString());
        b.add("companys", m.get("companys").deepCopy());
        return b;
    }

    /** The member's profile: every field but the sign-in secrets. */
    static JsonObject profile(JsonObject m) {
        JsonObject p = m.deepCopy();
        for (String secret : new String[] {"id", "pwd", "phone", "deviceToken", "appInfo", "googleId", "fbId", "biosStatus"}) p.remove(secret);
        return p;
    }
}
