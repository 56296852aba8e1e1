/*
 * Stand-in for the app server's account paths (sign-up, log-in by phone, SMS and e-mail
 * verification, finding an id or password, changing id, password, e-mail or phone number, leaving),
 * for runs and tests only, written from the form fields AuthorizeApiManager, OnekmAPI, AppUtil and
 * the ui/login and ui/translate screens send and from what they read back. No SMS or mail goes
 * out: the codes and letters are kept in Members (smsSent, mailSent) for a run or test to read.
 * It also wraps the server's /user/login.do and /user/logout.do so that the accounts made here,
 * their sessions, bans and sign-outs count there too. A log-in answers changeId for the ids the
 * system property onekm.server.changeIds lists (comma-separated), whose owners must pick a new id.
 */
package onekm.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Pattern;

import onekm.standin.Members.Member;

public class AccountRoutes {

    /** The id rule InputAccountActivity checks before it asks the server. */
    private static final Pattern ID = Pattern.compile("^[\\da-z_]{4,18}");

    private final StandInServer server;
    private final Members members;
    private final Random random = new Random();
    /** Device (uniqueId) to the ids logged in from it, for /user/findIdList.do. */
    private final Map<String, Set<String>> devices = new ConcurrentHashMap<>();
    /** Address to the times confirmation mails went to it. */
    private final Map<String, List<Long>> verificationMails = new ConcurrentHashMap<>();
    /** Id to when its password update was last put off. */
    private final Map<String, Long> passwordDelays = new ConcurrentHashMap<>();
    /** The server's own logout, which ends its sessions. */
    private final Function<Map<String, String>, JsonObject> logout;

    public AccountRoutes(StandInServer server, Members members, Map<String, Function<Map<String, String>, JsonObject>> routes) {
        this.server = server;
        this.members = members;
        Function<Map<String, String>, JsonObject> login = routes.get("/user/login.do");
        this.logout = routes.get("/user/logout.do");
        routes.put("/user/login.do", form -> login(form, login));
        routes.put("/user/logout.do", form -> {
            members.sessions.remove(form.getOrDefault("_session", ""));
            return logout.apply(form);
        });
        routes.put("/user/send/smsAuthCode.do", this::sendSms);
        routes.put("/user/verify/smsAuthCode.do", this::verifySms);
        routes.put("/user/signup/phone.do", this::signUpPhone);
        routes.put("/user/FirebaseAuth/signup.do", this::signUpFirebase);
        routes.put("/user/login/phoneNumber.do", this::loginPhone);
        routes.put("/user/signin/sns.do", this::signUpSns);
        routes.put("/user/FirebaseAuth/login.do", this::loginFirebase);
        routes.put("/user/check/id.do", this::checkId);
        routes.put("/user/change/id.do", this::changeId);
        routes.put("/user/find/id.do", this::findId);
        routes.put("/user/findIdList.do", this::findIdList);
        routes.put("/user/check/phoneNumberId.do", this::phoneNumberId);
        routes.put("/user/hint/account.do", this::hint);
        routes.put("/user/reset/password.do", this::resetPassword);
        routes.put("/user/change/password.do", this::changePassword);
        routes.put("/user/register/password.do", this::registerPassword);
        routes.put("/user/register/email.do", this::registerEmail);
        routes.put("/user/send/emailVerification.do", this::sendEmailVerification);
        routes.put("/user/change/phoneNumber.do", this::changePhone);
        routes.put("/user/check/passwordUpdate.do", this::checkPasswordUpdate);
        routes.put("/user/delay/passwordUpdate.do", this::delayPasswordUpdate);
        routes.put("/user/signout.do", this::signOut);
        routes.put("/user/suggest.do", this::suggest);
    }

    /** Bans id: its logins answer USERBAN with the ban, which the app shows on BlockUserActivity. */
    public void ban(String id, String reason, String period) {
        Member member = members.getOrAdd(id);
        member.banId = String.valueOf(members.next());
        member.banReason = reason;
        member.banPeriod = period;
    }

    /** The USERBAN error with the ban, which the app shows on BlockUserActivity. */
    private JsonObject banned(Member member) {
        JsonObject root = Members.error("USERBAN", member.banReason);
        root.getAsJsonObject("error").add("banInfo", banInfo(member));
        return root;
    }

    private JsonObject banInfo(Member member) {
        JsonObject ban = new JsonObject();
        ban.addProperty("userId", member.id);
        ban.addProperty("banId", member.banId);
        ban.addProperty("reason", member.banReason);
        ban.addProperty("period", member.banPeriod);
        ban.addProperty("message", member.banReason);
        ban.addProperty("identifier", member.id);
        return ban;
    }

    /** The LoginInfo fields the app reads, for member with session, echoing the device ids sent. */
    JsonObject loginInfo(Member member, String session, Map<String, String> form) {
        JsonObject user = new JsonObject();
        user.addProperty("method", member.method);
        user.addProperty("userId", member.id);
        user.addProperty("userName", member.name);
        user.addProperty("joinDatetime", member.joinDate.replace(" ", "T"));
        user.addProperty("session", session);
        fill(user, member, form);
        return user;
    }

    private void fill(JsonObject user, Member member, Map<String, String> form) {
        user.addProperty("userLogin", true);
        user.addProperty("isMember", true);
        user.addProperty("emailRegistered", !member.email.isEmpty());
        user.addProperty("phoneNumberVerified", !member.phone.isEmpty());
        user.addProperty("email", member.email);
        user.addProperty("phoneNumber", member.phone);
        user.addProperty("birthday", member.birthday);
        user.addProperty("gender", member.gender);
        user.addProperty("point", member.point);
        user.addProperty("talkRejectType", member.talkRejectType);
        user.addProperty("smallImagePath", member.photo());
        user.addProperty("hasProfilePhoto", !member.photos.isEmpty());
        user.addProperty("isAttendance", member.attendanceDay.equals(Members.now().substring(0, 10)));
        user.addProperty("isVipUser", member.vip);
        user.addProperty("isEmailVerificationRequired", member.emailVerificationRequired);
        user.addProperty("changeId", List.of(System.getProperty("onekm.server.changeIds", "").split(",")).contains(member.id));
        user.addProperty("profileUpgraded", member.upgraded ? 1 : 0);
        user.addProperty("hideSayHistory", Integer.parseInt(member.hideSayHistory));
        user.addProperty("serialId", form.getOrDefault("serialId", ""));
        user.addProperty("uniqueId", form.getOrDefault("uniqueId", ""));
        String device = form.getOrDefault("uniqueId", "");
        if (!device.isEmpty()) {
            devices.computeIfAbsent(device, d -> ConcurrentHashMap.newKeySet()).add(member.id);
        }
    }

    private JsonObject login(Map<String, String> form, Function<Map<String, String>, JsonObject> serverLogin) {
        String id = form.get("identifier");
        if (id != null && members.gone.contains(id)) {
            return Members.error("LOGIN_ID", "The account does not exist.");
        }
        String method = form.getOrDefault("method", "onekm");
        if (id == null && !method.equals("onekm")) {
            Member member = sns(method, form.getOrDefault("token", ""));
            return member == null ? Members.error("LOGIN_NOTMATCHEDSNSID", "No account signed up with this sign-in.") : answerLogin(member, form);
        }
        if (id == null) {
            String own = members.sessions.get(form.getOrDefault("token", ""));
            if (own != null && own.equals(form.get("userId"))) {
                return answerLogin(members.getOrAdd(own), form);
            }
        }
        JsonObject answer = serverLogin.apply(form);
        if (!answer.has("result")) {
            return answer;
        }
        JsonObject user = answer.getAsJsonObject("result");
        if (members.gone.contains(user.get("userId").getAsString())) {
            logout.apply(Map.of("_session", user.get("session").getAsString()));
            return Members.error("LOGIN_ID", "The account does not exist.");
        }
        Member member = members.getOrAdd(user.get("userId").getAsString());
        if (member.banId != null) {
            logout.apply(Map.of("_session", user.get("session").getAsString()));
            return banned(member);
        }
        if (id != null && member.password.isEmpty()) {
            member.password = form.getOrDefault("passwd", "");
        }
        user.addProperty("userName", member.name);
        user.addProperty("joinDatetime", member.joinDate.replace(" ", "T"));
        fill(user, member, form);
        user.addProperty("passwordRegistered", true);
        return answer;
    }

    /** Opens a session of this part for member and answers as the login does, or with its ban. */
    private JsonObject answerLogin(Member member, Map<String, String> form) {
        if (member.banId != null) {
            return banned(member);
        }
        member.lastSeen = System.currentTimeMillis();
        JsonObject user = loginInfo(member, members.openSession(member.id), form);
        user.addProperty("passwordRegistered", !member.password.isEmpty());
        return Members.result(user);
    }

    /** The LoginInfo name of an SNS method the app sends (googlev2 is read as google). */
    private static String snsMethod(String method) {
        return method.equals("googlev2") ? "google" : method;
    }

    /** The account signed up with method and token (the stand-in takes the token as the SNS identity). */
    private Member sns(String method, String token) {
        for (Member member : members.members.values()) {
            if (!token.isEmpty() && member.method.equals(snsMethod(method)) && member.snsToken.equals(token)) {
                return member;
            }
        }
        return null;
    }

    /** Signs up with an SNS sign-in: the account gets a new id and the e-mail sent. */
    private JsonObject signUpSns(Map<String, String> form) {
        String method = form.getOrDefault("method", "");
        String token = form.getOrDefault("token", "");
        if (!List.of("facebook", "twitter", "kakao", "googlev2").contains(method) || token.isEmpty()) {
            return Members.error("LOGIN_METHOD", "Unknown sign-in.");
        }
        if (sns(method, token) != null) {
            return Members.error("DUPLICATESNSID", "This sign-in already has an account.");
        }
        Member member = members.getOrAdd(snsMethod(method) + "_" + members.next());
        member.method = snsMethod(method);
        member.snsToken = token;
        member.email = form.getOrDefault("email", "");
        return answerLogin(member, form);
    }

    /** Makes a six-digit code for the number and keeps it under a new smsLogId. */
    private JsonObject sendSms(Map<String, String> form) {
        String phone = form.getOrDefault("phoneNumber", "").trim();
        if (phone.isEmpty() || !phone.matches("\\+?[0-9]{6,15}")) {
            return Members.error("PHONENUMBER", "The phone number is not valid.");
        }
        String logId = String.valueOf(members.next());
        members.smsSent.put(logId, new String[]{phone, String.format("%06d", random.nextInt(1000000))});
        JsonObject result = new JsonObject();
        result.addProperty("smsLogId", logId);
        return Members.result(result);
    }

    /** Null when the code sent under smsLogId to phone (when given) is code; else the error. */
    private JsonObject checkSms(String phone, String logId, String code) {
        String[] sent = members.smsSent.get(logId == null ? "" : logId);
        if (sent == null || (phone != null && !phone.isEmpty() && !sent[0].equals(phone))) {
            return Members.error("SMS_LOGID", "Request the code again.");
        }
        if (!sent[1].equals(code)) {
            return Members.error("SMS_CODE", "The code does not match.");
        }
        return null;
    }

    private JsonObject verifySms(Map<String, String> form) {
        JsonObject error = checkSms(form.get("phoneNumber"), form.get("smsLogId"), form.get("code"));
        if (error != null) {
            return error;
        }
        // The app's JsonCommonParseHandler takes only a plain result of true as a verified code.
        JsonObject root = new JsonObject();
        root.addProperty("result", true);
        return root;
    }

    /** The checks a new account's id, passwords and e-mail get; null when they pass. */
    private JsonObject checkNewAccount(String id, String password, String confirm) {
        if (id == null || !ID.matcher(id.trim()).matches()) {
            return Members.error("ID_FORMAT", "Use 4 to 18 lowercase letters, digits or _.");
        }
        if (members.get(id) != null || members.gone.contains(id)) {
            return Members.error("DUPLICATEID", "The ID is already in use.");
        }
        if (!goodPassword(password)) {
            return Members.error("PASSWORD_FORMAT", "Use 6 to 20 characters.");
        }
        if (!password.equals(confirm)) {
            return Members.error("PASSWORD_MISMATCH", "The passwords do not match.");
        }
        return null;
    }

    private Member create(Map<String, String> form, String phone) {
        String id = form.get("id").trim();
        Member member = members.getOrAdd(id);
        member.password = form.get("password");
        member.email = form.getOrDefault("email", "");
        member.phone = phone;
        server.addUser(id, member.password);
        return member;
    }

    private JsonObject signUpPhone(Map<String, String> form) {
        String phone = form.getOrDefault("phoneNumber", "");
        JsonObject error = checkSms(phone, form.get("smsLogId"), form.get("code"));
        if (error == null && members.byPhone(phone) != null) {
            error = Members.error("DUPLICATEPHONENUMBER", "The phone number is already registered.");
        }
        if (error == null) {
            error = checkNewAccount(form.get("id"), form.get("password"), form.get("confirmPassword"));
        }
        return error != null ? error : answerLogin(create(form, phone), form);
    }

    /** The stand-in trusts the sign-in service's token; the account then has no number. */
    private JsonObject signUpFirebase(Map<String, String> form) {
        if (form.getOrDefault("accessToken", "").isEmpty()) {
            return Members.error("FIREBASE_AUTH", "The phone sign-in has no token.");
        }
        JsonObject error = checkNewAccount(form.get("id"), form.get("password"), form.get("confirmPassword"));
        return error != null ? error : answerLogin(create(form, ""), form);
    }

    private JsonObject loginPhone(Map<String, String> form) {
        String phone = form.getOrDefault("email", "");
        JsonObject error = checkSms(phone, form.get("smsLogId"), form.get("code"));
        if (error != null) {
            return error;
        }
        Member member = members.byPhone(phone);
        return member == null ? Members.error("LOGIN_ID", "No account has this phone number.") : answerLogin(member, form);
    }

    private JsonObject loginFirebase(Map<String, String> form) {
        Member member = members.byPhone(form.getOrDefault("id", ""));
        if (form.getOrDefault("accessToken", "").isEmpty()) {
            return Members.error("FIREBASE_AUTH", "The phone sign-in has no token.");
        }
        return member == null ? Members.error("LOGIN_ID", "No account has this phone number.") : answerLogin(member, form);
    }

    /** Free ids answer result true; a taken or malformed one answers the error to show. */
    private JsonObject checkId(Map<String, String> form) {
        String id = form.getOrDefault("email", "");
        if (!ID.matcher(id.trim()).matches()) {
            return Members.error("ID_FORMAT", "Use 4 to 18 lowercase letters, digits or _.");
        }
        if (members.get(id) != null || members.gone.contains(id)) {
            return Members.error("DUPLICATEID", "The ID is already in use.");
        }
        return Members.ok();
    }

    /** Moves the caller's account to a new id; its password and sessions move with it. */
    private JsonObject changeId(Map<String, String> form) {
        Member member = members.caller(form);
        if (member == null) {
            return Members.notLoggedIn();
        }
        String id = form.getOrDefault("id", "").trim();
        JsonObject error = checkId(Map.of("email", id));
        if (error.has("error")) {
            return error;
        }
        String old = member.id;
        members.members.remove(old);
        member.id = id;
        members.members.put(id, member);
        members.gone.add(old);
        for (Member other : members.members.values()) {
            for (Set<String> ids : List.of(other.likes, other.likedBy, other.favorites, other.blocks, other.visitors)) {
                if (ids.remove(old)) {
                    ids.add(id);
                }
            }
        }
        server.addUser(id, member.password);
        members.sessions.put(form.getOrDefault("_session", ""), id);
        JsonObject result = new JsonObject();
        result.addProperty("result", true);
        result.addProperty("userId", id);
        return Members.result(result);
    }

    /** Mails the ids registered with the address to it. */
    private JsonObject findId(Map<String, String> form) {
        String email = form.getOrDefault("email", "");
        List<Member> found = members.byEmail(email);
        if (found.isEmpty()) {
            return Members.error("FIND_ID", "No account uses this e-mail.");
        }
        StringBuilder ids = new StringBuilder();
        for (Member member : found) {
            ids.append(ids.length() == 0 ? "" : ", ").append(member.id);
        }
        members.mailSent.add(new String[]{email, "Your ID: " + ids});
        return Members.ok();
    }

    /** The ids that logged in from the device sent. */
    private JsonObject findIdList(Map<String, String> form) {
        JsonArray ids = new JsonArray();
        for (String id : devices.getOrDefault(form.getOrDefault("uniqueId", ""), Set.of())) {
            if (members.get(id) != null) {
                ids.add(id);
            }
        }
        JsonObject result = new JsonObject();
        result.add("items", ids);
        return Members.result(result);
    }

    /** Whether the id exists and has a verified number, for finding a password by phone. */
    private JsonObject phoneNumberId(Map<String, String> form) {
        Member member = members.get(form.getOrDefault("email", ""));
        if (member == null) {
            return Members.error("LOGIN_ID", "The account does not exist.");
        }
        if (member.phone.isEmpty()) {
            return Members.error("PHONENUMBER", "The account has no phone number.");
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", true);
        result.addProperty("userId", member.id);
        return Members.result(result);
    }

    /** The ids that share the caller's phone number or e-mail, as AccountCenterActivity lists them. */
    private JsonObject hint(Map<String, String> form) {
        Member caller = members.caller(form);
        JsonArray ids = new JsonArray();
        if (caller != null) {
            for (Member member : members.members.values()) {
                if (member == caller || (!caller.phone.isEmpty() && caller.phone.equals(member.phone))
                        || (!caller.email.isEmpty() && caller.email.equalsIgnoreCase(member.email))) {
                    ids.add(member.id);
                }
            }
        }
        JsonObject root = new JsonObject();
        root.add("result", ids);
        return root;
    }

    /** Sets a new random password and mails it to the account's address. */
    private JsonObject resetPassword(Map<String, String> form) {
        Member member = members.get(form.getOrDefault("id", ""));
        if (member == null) {
            return Members.error("LOGIN_ID", "The account does not exist.");
        }
        if (member.email.isEmpty()) {
            return Members.error("EMAIL", "The account has no e-mail.");
        }
        member.password = Long.toString(Math.abs(random.nextLong()), 36).substring(0, 8);
        server.addUser(member.id, member.password);
        members.mailSent.add(new String[]{member.email, "Your new password: " + member.password});
        return Members.ok();
    }

    private JsonObject setPassword(Member member, String password, String confirm) {
        if (!goodPassword(password)) {
            return Members.error("PASSWORD_FORMAT", "Use 6 to 20 characters.");
        }
        if (!password.equals(confirm)) {
            return Members.error("PASSWORD_MISMATCH", "The passwords do not match.");
        }
        member.password = password;
        server.addUser(member.id, password);
        return Members.ok();
    }

    /** The password rule the app checks (ChatRoomHelper.validatePassword): 6 to 20 characters. */
    private static boolean goodPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    /** An id-and-password account whose password breaks the rule must update it, unless put off in the last 30 days. */
    private JsonObject checkPasswordUpdate(Map<String, String> form) {
        Member member = members.caller(form);
        if (member == null) {
            return Members.notLoggedIn();
        }
        long delayed = passwordDelays.getOrDefault(member.id, 0L);
        JsonObject result = new JsonObject();
        result.addProperty("isRequired", member.method.equals("onekm") && !goodPassword(member.password)
                && System.currentTimeMillis() - delayed > 30L * 24 * 3600_000);
        return Members.result(result);
    }

    private JsonObject delayPasswordUpdate(Map<String, String> form) {
        Member member = members.caller(form);
        if (member == null) {
            return Members.notLoggedIn();
        }
        passwordDelays.put(member.id, System.currentTimeMillis());
        return Members.ok();
    }

    private JsonObject changePassword(Map<String, String> form) {
        Member member = members.caller(form);
        if (member == null) {
            return Members.notLoggedIn();
        }
        if (!member.password.equals(form.getOrDefault("currentPassword", ""))) {
            return Members.error("LOGIN_PASSWORD", "The current password does not match.");
        }
        return setPassword(member, form.get("newPassword"), form.get("confirmPassword"));
    }

    private JsonObject registerPassword(Map<String, String> form) {
        Member member = members.caller(form);
        return member == null ? Members.notLoggedIn() : setPassword(member, form.get("password"), form.get("confirmPassword"));
    }

    private JsonObject registerEmail(Map<String, String> form) {
        Member member = members.caller(form);
        if (member == null) {
            return Members.notLoggedIn();
        }
        String email = form.getOrDefault("email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Members.error("EMAIL", "The e-mail address is not valid.");
        }
        int bonus = member.email.isEmpty() ? 100 : 0; // the first e-mail earns the bonus AdditionalEmailActivity names
        member.point += bonus;
        member.email = email;
        JsonObject result = new JsonObject();
        result.addProperty("result", true);
        result.addProperty("emailRegisterBonusPoint", bonus); // FindPasswordHolder reads success from this key
        return Members.result(result);
    }

    /**
     * Mails a confirmation to the address: one a minute and five a day per address, as the
     * error codes EmailVerificationViewModel knows tell; mailSendBlockedUntil says when to retry.
     */
    private JsonObject sendEmailVerification(Map<String, String> form) {
        String email = form.getOrDefault("email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Members.error("EMAIL_VERIFICATION_INVALID_EMAIL", "The e-mail address is not valid.");
        }
        long now = System.currentTimeMillis();
        List<Long> sent = verificationMails.computeIfAbsent(email.toLowerCase(), e -> new java.util.concurrent.CopyOnWriteArrayList<>());
        sent.removeIf(time -> now - time > 24L * 3600_000);
        String code = null;
        long until = 0;
        if (sent.size() >= 5) {
            code = "EMAIL_VERIFICATION_DAILY_LIMIT_EXCEEDED";
            until = sent.get(0) + 24L * 3600_000;
        } else if (!sent.isEmpty() && now - sent.get(sent.size() - 1) < 60_000) {
            code = "EMAIL_VERIFICATION_SEND_LIMIT_EXCEEDED";
            until = sent.get(sent.size() - 1) + 60_000;
        }
        if (code != null) {
            JsonObject root = Members.error(code, "Try again later.");
            root.getAsJsonObject("error").addProperty("mailSendBlockedUntil",
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date(until)));
            return root;
        }
        sent.add(now);
        members.mailSent.add(new String[]{email, "Please confirm this address for your account."});
        return Members.ok();
    }

    private JsonObject changePhone(Map<String, String> form) {
        Member member = members.caller(form);
        if (member == null) {
            return Members.notLoggedIn();
        }
        String phone = form.getOrDefault("newPhoneNumber", "");
        String logId = form.get("smsLogId");
        if (phone.isEmpty() && members.smsSent.containsKey(logId == null ? "" : logId)) {
            phone = members.smsSent.get(logId)[0];
        }
        JsonObject error = checkSms(phone, logId, form.get("code"));
        if (error != null) {
            return error;
        }
        Member owner = members.byPhone(phone);
        if (owner != null && owner != member) {
            return Members.error("DUPLICATEPHONENUMBER", "The phone number is already registered.");
        }
        member.phone = phone;
        JsonObject result = new JsonObject();
        result.addProperty("result", true);
        result.addProperty("phoneNumber", phone);
        return Members.result(result);
    }

    /** Removes the caller's account, its sessions and its relations; its id stays taken. */
    private JsonObject signOut(Map<String, String> form) {
        Member member = members.caller(form);
        if (member == null) {
            return Members.notLoggedIn();
        }
        members.members.remove(member.id);
        members.sessions.values().removeIf(member.id::equals);
        logout.apply(Map.of("_session", form.getOrDefault("_session", "")));
        for (Member other : members.members.values()) {
            other.likes.remove(member.id);
            other.likedBy.remove(member.id);
            other.favorites.remove(member.id);
            other.visitors.remove(member.id);
        }
        members.gone.add(member.id);
        members.reports.add(form);
        return Members.ok();
    }

    private JsonObject suggest(Map<String, String> form) {
        if (form.getOrDefault("suggestContent", "").trim().isEmpty()) {
            return Members.error("EMPTY", "Write what is wrong.");
        }
        members.reports.add(form);
        return Members.ok();
    }
}
