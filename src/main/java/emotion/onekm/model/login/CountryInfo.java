package emotion.onekm.model.login;

/**
 * One country of countries.json, as the phone number screens list it: its name, its ISO code
 * (such as "KR") and its dialling code (such as "+82").
 */
public class CountryInfo {
    public String name;
    public String dial_code;
    public String code;
}
