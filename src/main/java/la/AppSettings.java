/*
 * Gson builds this object from the app-settings JSON by reflection, using the implicit no-argument
 * constructor and matching each field to its @SerializedName key; every field also carries
 * @Expose, so a Gson built to read only exposed fields still fills them all. No field has an
 * initializer, so a key absent from the JSON, or sent as null, leaves its field null, Integer
 * fields included. The getters return the stored value unchanged, with no defaults, parsing or
 * checks. After parsing, values change only through the six public fields and the five setters,
 * and nothing here synchronizes those writes.
 */
package la;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app settings row: what the API's app-settings call returns and the settings manager keeps.
 * Each property is read under the getter name its callers use and stored under the JSON key of
 * that name (snake case); where several getter names read one setting (an ad network's unit or
 * placement, for example), they return one field stored under one key. The fields key, apiKey,
 * accessKey, token and id are read directly.
 */
public class AppSettings {

    /**
     * This field is public and non-final, like the next five, so any code holding this object can
     * overwrite it after Gson has filled it from access_key.
     */
    @Expose
    @SerializedName("access_key")
    public String accessKey;

    /**
     * getApiKey() returns this same field, so a direct write here is what that getter reports
     * afterwards.
     */
    @Expose
    @SerializedName("api_key")
    public String apiKey;

    /**
     * This is kept as a String. Gson's string reading also accepts a JSON number, so an id sent as
     * 7 is stored as "7" and must be parsed before any arithmetic.
     */
    @Expose
    @SerializedName("id")
    public String id;

    /**
     * No getter in this class returns this field; it is reached only through the public field
     * itself.
     */
    @Expose
    @SerializedName("code")
    public String code;

    /**
     * Like token below, this is read only through the public field. A value sent as JSON true
     * would be stored as the text "true".
     */
    @Expose
    @SerializedName("key")
    public String key;

    @Expose
    @SerializedName("token")
    public String token;

    /**
     * From this field on, storage is private and reached through getters or the setters near the
     * end of the class; a missing about_url key leaves it null.
     */
    @Expose
    @SerializedName("about_url")
    private String aboutUrl;

    /**
     * Integer fields are boxed, so a missing key stays null instead of becoming 0. Gson also
     * accepts a quoted number here, so "1" becomes 1, while text such as "on" fails the parse of
     * the whole settings object.
     */
    @Expose
    @SerializedName("ad_banner")
    private Integer adBanner;

    @Expose
    @SerializedName("ad_facebook_banner")
    private Integer adFacebookBanner;

    /**
     * This is a String although its banner neighbours are Integer: a JSON 1 is stored as "1" and
     * true as "true", so it is compared as text, not as a number.
     */
    @Expose
    @SerializedName("ad_interstitial")
    private String adInterstitial;

    /**
     * This is separate from ad_sdk_app_id below; each key fills only its own field and getter.
     */
    @Expose
    @SerializedName("ad_network_app_id")
    private String adNetworkAppId;

    @Expose
    @SerializedName("ad_sdk_app_id")
    private String adSdkAppId;

    @Expose
    @SerializedName("ad_show_interstitial")
    private String adShowInterstitial;

    /**
     * ad_unit_id_banner and the four ad_unit_id_* keys after it each fill one field that one
     * getter of the same stem reads.
     */
    @Expose
    @SerializedName("ad_unit_id_banner")
    private String adUnitIdBanner;

    @Expose
    @SerializedName("ad_unit_id_facebook_banner")
    private String adUnitIdFacebookBanner;

    @Expose
    @SerializedName("ad_unit_id_interstitial")
    private String adUnitIdInterstitial;

    @Expose
    @SerializedName("ad_unit_id_native")
    private String adUnitIdNative;

    @Expose
    @SerializedName("ad_unit_id_rewarded")
    private String adUnitIdRewarded;

    /**
     * This is an Integer status flag; the null rule described at adBanner applies before unboxing
     * it.
     */
    @Expose
    @SerializedName("ad_view_status")
    private Integer adViewStatus;

    /**
     * ad_web_view_url, web_view_ad_url and webview_ad_link below are three distinct keys, each
     * stored and returned separately.
     */
    @Expose
    @SerializedName("ad_web_view_url")
    private String adWebViewUrl;

    @Expose
    @SerializedName("admob_ad_unit_id")
    private String admobAdUnitId;

    @Expose
    @SerializedName("admob_banner_id")
    private String admobBannerId;

    /**
     * Unlike most enabled flags here, this one is text: a JSON 1 reads back from getAdmobEnabled()
     * as "1" and a missing key as null, so "1".equals(...) is the comparison that cannot throw.
     */
    @Expose
    @SerializedName("admob_enabled")
    private String admobEnabled;

    /**
     * admob_interstitial_id, admob_interstitial_unit and admob_interstitial_unit_id are three keys
     * with three getters; filling one leaves the other two null.
     */
    @Expose
    @SerializedName("admob_interstitial_id")
    private String admobInterstitialId;

    @Expose
    @SerializedName("admob_interstitial_unit")
    private String admobInterstitialUnit;

    @Expose
    @SerializedName("admob_interstitial_unit_id")
    private String admobInterstitialUnitId;

    /**
     * This is an Integer, while the matching unit id below is a String; the two keys are
     * independent.
     */
    @Expose
    @SerializedName("admob_native")
    private Integer admobNative;

    @Expose
    @SerializedName("admob_native_unit_id")
    private String admobNativeUnitId;

    @Expose
    @SerializedName("admob_rewarded_unit_id")
    private String admobRewardedUnitId;

    /**
     * admob_unit_id and admob_ad_unit_id are separate keys, read by getAdmobUnitId() and
     * getAdmobAdUnitId() respectively.
     */
    @Expose
    @SerializedName("admob_unit_id")
    private String admobUnitId;

    @Expose
    @SerializedName("ads_before_play")
    private Integer adsBeforePlay;

    /**
     * getAdsMode() hands back the raw number. No range is checked here, so any int the JSON
     * carries, negatives included, is stored as given.
     */
    @Expose
    @SerializedName("ads_mode")
    private Integer adsMode;

    @Expose
    @SerializedName("alternative_links")
    private Integer alternativeLinks;

    @Expose
    @SerializedName("anime_enabled")
    private Integer animeEnabled;

    /**
     * api_token is a different key from the public token field and from resolver_token; none of
     * the three falls back to another.
     */
    @Expose
    @SerializedName("api_token")
    private String apiToken;

    @Expose
    @SerializedName("app_id")
    private String appId;

    @Expose
    @SerializedName("app_key")
    private String appKey;

    /**
     * app_lovin_key is a different key from applovin_ad_unit and the applovin_* unit ids below; no
     * getter combines them.
     */
    @Expose
    @SerializedName("app_lovin_key")
    private String appLovinKey;

    @Expose
    @SerializedName("app_name")
    private String appName;

    /**
     * app_next_placement_id and appnext_placement_id further down differ only by an underscore,
     * yet they are two keys and two fields, returned by getAppNextPlacementId() and
     * getAppnextPlacementId().
     */
    @Expose
    @SerializedName("app_next_placement_id")
    private String appNextPlacementId;

    @Expose
    @SerializedName("app_next_rewarded_placement_id")
    private String appNextRewardedPlacementId;

    @Expose
    @SerializedName("app_url")
    private String appUrl;

    @Expose
    @SerializedName("applovin_ad_unit")
    private String applovinAdUnit;

    @Expose
    @SerializedName("applovin_banner_unit_id")
    private String applovinBannerUnitId;

    /**
     * applovin_interstitial is its own key, distinct from applovin_interstitial_unit_id;
     * getApplovinInterstitial() returns only this one.
     */
    @Expose
    @SerializedName("applovin_interstitial")
    private String applovinInterstitial;

    @Expose
    @SerializedName("applovin_interstitial_show")
    private String applovinInterstitialShow;

    /**
     * Three getters read this field: getApplovinInterstitialId, getApplovinInterstitialUnitId and
     * getApplovinUnitId. All three therefore always return the same value.
     */
    @Expose
    @SerializedName("applovin_interstitial_unit_id")
    private String applovinInterstitialUnitId;

    /**
     * getMaxNativeAdUnitId() and getMaxNativeUnitId() also return this field; the
     * max_native_enabled flag is a different field.
     */
    @Expose
    @SerializedName("applovin_native_unit_id")
    private String applovinNativeUnitId;

    @Expose
    @SerializedName("applovin_reward_unit_id")
    private String applovinRewardUnitId;

    /**
     * This is an Integer flag, while appnext_interstitial and appnext_interstitial_show below are
     * text, so each needs its own kind of comparison.
     */
    @Expose
    @SerializedName("appnext_enabled")
    private Integer appnextEnabled;

    @Expose
    @SerializedName("appnext_interstitial")
    private String appnextInterstitial;

    @Expose
    @SerializedName("appnext_interstitial_show")
    private String appnextInterstitialShow;

    @Expose
    @SerializedName("appnext_placement")
    private String appnextPlacement;

    @Expose
    @SerializedName("appnext_placement_id")
    private String appnextPlacementId;

    @Expose
    @SerializedName("appodeal_app_key")
    private String appodealAppKey;

    /**
     * appodeal_banner and appodeal_banner_enabled are separate Integer keys, as are
     * appodeal_interstitial and appodeal_interstitial_enabled. A JSON that sets only one key of a
     * pair leaves the other null.
     */
    @Expose
    @SerializedName("appodeal_banner")
    private Integer appodealBanner;

    @Expose
    @SerializedName("appodeal_banner_enabled")
    private Integer appodealBannerEnabled;

    @Expose
    @SerializedName("appodeal_enabled")
    private Integer appodealEnabled;

    @Expose
    @SerializedName("appodeal_interstitial")
    private Integer appodealInterstitial;

    @Expose
    @SerializedName("appodeal_interstitial_enabled")
    private Integer appodealInterstitialEnabled;

    /**
     * appodeal_key and appodeal_app_key above are two keys, and each getter returns only its own.
     */
    @Expose
    @SerializedName("appodeal_key")
    private String appodealKey;

    @Expose
    @SerializedName("appodeal_native_enabled")
    private Integer appodealNativeEnabled;

    @Expose
    @SerializedName("availability")
    private Integer availability;

    @Expose
    @SerializedName("banner_ad_a")
    private String bannerAdA;

    @Expose
    @SerializedName("banner_key")
    private String bannerKey;

    @Expose
    @SerializedName("banner_status")
    private Integer bannerStatus;

    /**
     * banner_unit_id is returned only by getBannerUnitId(); none of the network-prefixed banner
     * getters reads it.
     */
    @Expose
    @SerializedName("banner_unit_id")
    private String bannerUnitId;

    @Expose
    @SerializedName("banner_zone")
    private String bannerZone;

    @Expose
    @SerializedName("banner_placement")
    private String bannerPlacement;

    /**
     * app_lovin_zone is separate from banner_zone above and interstitial_zone below; each has its
     * own getter.
     */
    @Expose
    @SerializedName("app_lovin_zone")
    private String appLovinZone;

    @Expose
    @SerializedName("vungle_banner_id")
    private String vungleBannerId;

    @Expose
    @SerializedName("interstitial_zone")
    private String interstitialZone;

    @Expose
    @SerializedName("interstitial_tag")
    private String interstitialTag;

    /**
     * This shares the primary_ prefix with primary_banner_id and primary_enabled further down, but
     * each is a separate key and getter.
     */
    @Expose
    @SerializedName("primary_interstitial_id")
    private String primaryInterstitialId;

    @Expose
    @SerializedName("admob_app_id")
    private String admobAppId;

    @Expose
    @SerializedName("start_io_app_key")
    private String startIoAppKey;

    @Expose
    @SerializedName("interstitial_ad_b")
    private String interstitialAdB;

    @Expose
    @SerializedName("banner_ad_b")
    private String bannerAdB;

    @Expose
    @SerializedName("interstitial_ad_key")
    private String interstitialAdKey;

    /**
     * This is stored as text and returned by isCastEnabled(), which gives this String rather than
     * a boolean.
     */
    @Expose
    @SerializedName("cast_enabled")
    private String castEnabled;

    @Expose
    @SerializedName("cast_secret")
    private String castSecret;

    @Expose
    @SerializedName("cast_source")
    private String castSource;

    /**
     * Gson reads only a whole number into this field: 5 or 5.0 is stored as 5, while 5.5 makes the
     * parse of the settings object fail.
     */
    @Expose
    @SerializedName("countdown_seconds")
    private Integer countdownSeconds;

    @Expose
    @SerializedName("default_image")
    private String defaultImage;

    /**
     * default_language and language further down are separate keys; neither getter falls back to
     * the other.
     */
    @Expose
    @SerializedName("default_language")
    private String defaultLanguage;

    /**
     * getAdNetwork() is the only getter that returns this field and setDefaultNetworkAds() the
     * only setter that writes it; there is no getDefaultNetworkAds().
     */
    @Expose
    @SerializedName("default_network_ads")
    private String defaultNetworkAds;

    @Expose
    @SerializedName("default_payment")
    private String defaultPayment;

    /**
     * getDefaultRewardedNetworkAds(), getRewardedAdNetwork() and getRewardedNetwork() all return
     * this field. It has no setter, unlike default_network_ads.
     */
    @Expose
    @SerializedName("default_rewarded_network_ads")
    private String defaultRewardedNetworkAds;

    @Expose
    @SerializedName("details_section_enabled")
    private Integer detailsSectionEnabled;

    /**
     * download_access is text, while download_enabled and download_options are Integer; the three
     * are read independently.
     */
    @Expose
    @SerializedName("download_access")
    private String downloadAccess;

    @Expose
    @SerializedName("download_enabled")
    private Integer downloadEnabled;

    @Expose
    @SerializedName("download_options")
    private Integer downloadOptions;

    @Expose
    @SerializedName("email_verification")
    private Integer emailVerification;

    @Expose
    @SerializedName("embed_webview")
    private Integer embedWebview;

    @Expose
    @SerializedName("enable_comments")
    private Integer enableComments;

    @Expose
    @SerializedName("enable_login")
    private Integer enableLogin;

    @Expose
    @SerializedName("enable_watch_ads")
    private Integer enableWatchAds;

    @Expose
    @SerializedName("enable_watch_ads_stream")
    private Integer enableWatchAdsStream;

    @Expose
    @SerializedName("enable_webview")
    private Integer enableWebview;

    @Expose
    @SerializedName("episode_ads_mode")
    private Integer episodeAdsMode;

    @Expose
    @SerializedName("external_link")
    private String externalLink;

    /**
     * external_player, external_player_choice, external_player_enabled and external_player_option
     * are four Integer keys; only the enabled one is returned through an is-getter,
     * isExternalPlayerEnabled().
     */
    @Expose
    @SerializedName("external_player")
    private Integer externalPlayer;

    @Expose
    @SerializedName("external_player_choice")
    private Integer externalPlayerChoice;

    @Expose
    @SerializedName("external_player_enabled")
    private Integer externalPlayerEnabled;

    @Expose
    @SerializedName("external_player_option")
    private Integer externalPlayerOption;

    /**
     * external_url and external_link above are two keys; getExternalUrl() never falls back to
     * getExternalLink().
     */
    @Expose
    @SerializedName("external_url")
    private String externalUrl;

    @Expose
    @SerializedName("extra_tab_enabled")
    private Integer extraTabEnabled;

    @Expose
    @SerializedName("extractor_api_key")
    private String extractorApiKey;

    /**
     * extractor_config, like hosts_config further down, is kept as the raw string; nothing in this
     * class parses it.
     */
    @Expose
    @SerializedName("extractor_config")
    private String extractorConfig;

    @Expose
    @SerializedName("extractor_key")
    private String extractorKey;

    @Expose
    @SerializedName("facebook_ad_id")
    private String facebookAdId;

    @Expose
    @SerializedName("facebook_banner_enabled")
    private Integer facebookBannerEnabled;

    @Expose
    @SerializedName("facebook_enabled")
    private Integer facebookEnabled;

    @Expose
    @SerializedName("facebook_id")
    private String facebookId;

    /**
     * facebook_interstitial_ad_unit_id, _id, _placement_id, _unit and _unit_id are five keys, each
     * with its own field and getter.
     */
    @Expose
    @SerializedName("facebook_interstitial_ad_unit_id")
    private String facebookInterstitialAdUnitId;

    @Expose
    @SerializedName("facebook_interstitial_id")
    private String facebookInterstitialId;

    @Expose
    @SerializedName("facebook_interstitial_placement_id")
    private String facebookInterstitialPlacementId;

    @Expose
    @SerializedName("facebook_interstitial_unit")
    private String facebookInterstitialUnit;

    @Expose
    @SerializedName("facebook_interstitial_unit_id")
    private String facebookInterstitialUnitId;

    @Expose
    @SerializedName("facebook_placement_id")
    private String facebookPlacementId;

    /**
     * facebook_reward_ad_unit_id and facebook_reward_unit_id are two keys, which
     * getFacebookRewardAdUnitId() and getFacebookRewardUnitId() return separately.
     */
    @Expose
    @SerializedName("facebook_reward_ad_unit_id")
    private String facebookRewardAdUnitId;

    @Expose
    @SerializedName("facebook_reward_unit_id")
    private String facebookRewardUnitId;

    /**
     * This is an Integer flag, while fallback_id below is text; a missing fallback_enabled leaves
     * this null whatever fallback_id holds.
     */
    @Expose
    @SerializedName("fallback_enabled")
    private Integer fallbackEnabled;

    @Expose
    @SerializedName("fallback_id")
    private String fallbackId;

    /**
     * getFavoriteOnline(), getFavoritesOnline() and getOnlineFavorites() all return this field, so
     * the three always agree.
     */
    @Expose
    @SerializedName("favorites_online")
    private Integer favoritesOnline;

    @Expose
    @SerializedName("history_source")
    private Integer historySource;

    @Expose
    @SerializedName("hosts_config")
    private String hostsConfig;

    @Expose
    @SerializedName("hosts_key")
    private String hostsKey;

    @Expose
    @SerializedName("ima_ads_enabled")
    private Integer imaAdsEnabled;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * interstitial_ad_a pairs by name with banner_ad_a, and interstitial_ad_b with banner_ad_b,
     * yet all four are independent keys.
     */
    @Expose
    @SerializedName("interstitial_ad_a")
    private String interstitialAdA;

    @Expose
    @SerializedName("interstitial_ad_id")
    private String interstitialAdId;

    @Expose
    @SerializedName("interstitial_app_id")
    private String interstitialAppId;

    /**
     * This is one String even though the key name is plural; any list it holds is not split here.
     */
    @Expose
    @SerializedName("interstitial_ids")
    private String interstitialIds;

    @Expose
    @SerializedName("interstitial_key")
    private String interstitialKey;

    @Expose
    @SerializedName("interstitial_key_a")
    private String interstitialKeyA;

    @Expose
    @SerializedName("interstitial_placement")
    private String interstitialPlacement;

    @Expose
    @SerializedName("interstitial_placement_id")
    private String interstitialPlacementId;

    @Expose
    @SerializedName("interstitial_type")
    private String interstitialType;

    @Expose
    @SerializedName("interstitial_unit_id")
    private String interstitialUnitId;

    /**
     * Both getIronsourceAppKey() and getIronSourceKey() return this field.
     */
    @Expose
    @SerializedName("ironsource_app_key")
    private String ironsourceAppKey;

    /**
     * getIronsourceBanner() and getIronSourceEnabled() both return this Integer.
     */
    @Expose
    @SerializedName("ironsource_banner")
    private Integer ironsourceBanner;

    /**
     * Four getters read this field: getIronsourceBannerPlacement, getIronsourceBannerPlacementId,
     * getIronSourcePlacement and getIronSourceId.
     */
    @Expose
    @SerializedName("ironsource_banner_placement")
    private String ironsourceBannerPlacement;

    @Expose
    @SerializedName("ironsource_interstitial")
    private Integer ironsourceInterstitial;

    /**
     * getIronsourceInterstitialPlacement, getIronsourceInterstitialPlacementName and
     * getIronSourceInterstitialPlacement all read this field.
     */
    @Expose
    @SerializedName("ironsource_interstitial_placement")
    private String ironsourceInterstitialPlacement;

    @Expose
    @SerializedName("ironsource_interstitial_show")
    private String ironsourceInterstitialShow;

    /**
     * Five getters read this field, including getIronSourcePlacementId(), which returns this
     * reward placement rather than the banner placement.
     */
    @Expose
    @SerializedName("ironsource_reward_placement_name")
    private String ironsourceRewardPlacementName;

    /**
     * This is kept as text; no version comparison happens in this class.
     */
    @Expose
    @SerializedName("latest_version")
    private String latestVersion;

    @Expose
    @SerializedName("live_multi_server")
    private Integer liveMultiServer;

    /**
     * login_enabled and enable_login above are two keys, read by getLoginEnabled() and
     * getEnableLogin(); neither getter consults the other.
     */
    @Expose
    @SerializedName("login_enabled")
    private Integer loginEnabled;

    @Expose
    @SerializedName("login_required")
    private Integer loginRequired;

    @Expose
    @SerializedName("logo_enabled")
    private Integer logoEnabled;

    @Expose
    @SerializedName("logo_url")
    private String logoUrl;

    /**
     * getMaxBannerEnabled() and getApplovinBanner() both return this field.
     */
    @Expose
    @SerializedName("max_banner_enabled")
    private Integer maxBannerEnabled;

    /**
     * getMaxNativeEnabled() and getApplovinNative() both return this field.
     */
    @Expose
    @SerializedName("max_native_enabled")
    private Integer maxNativeEnabled;

    @Expose
    @SerializedName("metadata_source")
    private String metadataSource;

    @Expose
    @SerializedName("more_apps_url")
    private String moreAppsUrl;

    @Expose
    @SerializedName("multi_servers")
    private Integer multiServers;

    /**
     * native_ad_enabled and native_enabled are separate Integer keys, read by getNativeAdEnabled()
     * and getNativeEnabled().
     */
    @Expose
    @SerializedName("native_ad_enabled")
    private Integer nativeAdEnabled;

    @Expose
    @SerializedName("native_ad_id")
    private String nativeAdId;

    @Expose
    @SerializedName("native_ad_unit_id")
    private String nativeAdUnitId;

    @Expose
    @SerializedName("native_enabled")
    private Integer nativeEnabled;

    @Expose
    @SerializedName("paypal_client_id")
    private String paypalClientId;

    @Expose
    @SerializedName("placement_id")
    private String placementId;

    @Expose
    @SerializedName("player_ad_network")
    private String playerAdNetwork;

    @Expose
    @SerializedName("player_ad_url")
    private String playerAdUrl;

    @Expose
    @SerializedName("player_ads_mode")
    private Integer playerAdsMode;

    @Expose
    @SerializedName("player_choice")
    private Integer playerChoice;

    @Expose
    @SerializedName("player_choice_mode")
    private Integer playerChoiceMode;

    /**
     * getPlayerChooser() and getMode() both return this field; player_chooser_status is a separate
     * field.
     */
    @Expose
    @SerializedName("player_chooser")
    private Integer playerChooser;

    @Expose
    @SerializedName("player_chooser_status")
    private Integer playerChooserStatus;

    @Expose
    @SerializedName("player_mode")
    private Integer playerMode;

    @Expose
    @SerializedName("player_selection")
    private Integer playerSelection;

    @Expose
    @SerializedName("player_type")
    private Integer playerType;

    @Expose
    @SerializedName("pre_roll_enabled")
    private Integer preRollEnabled;

    @Expose
    @SerializedName("primary_banner_id")
    private String primaryBannerId;

    @Expose
    @SerializedName("primary_enabled")
    private Integer primaryEnabled;

    @Expose
    @SerializedName("privacy_policy")
    private String privacyPolicy;

    /**
     * quality_select and quality_selection are two keys, which getQualitySelect() and
     * getQualitySelection() read separately.
     */
    @Expose
    @SerializedName("quality_select")
    private Integer qualitySelect;

    @Expose
    @SerializedName("quality_selection")
    private Integer qualitySelection;

    @Expose
    @SerializedName("resolver_api_key")
    private String resolverApiKey;

    @Expose
    @SerializedName("resolver_option")
    private String resolverOption;

    /**
     * resolver_token is independent of api_token and the public token field.
     */
    @Expose
    @SerializedName("resolver_token")
    private String resolverToken;

    @Expose
    @SerializedName("resume_mode")
    private Integer resumeMode;

    @Expose
    @SerializedName("resume_offline")
    private Integer resumeOffline;

    @Expose
    @SerializedName("rewarded_unit_id")
    private String rewardedUnitId;

    /**
     * This is an Integer flag; absent from the JSON it stays null, not 0.
     */
    @Expose
    @SerializedName("root_detection")
    private Integer rootDetection;

    @Expose
    @SerializedName("search_key")
    private String searchKey;

    @Expose
    @SerializedName("server_dialog_selection")
    private Integer serverDialogSelection;

    @Expose
    @SerializedName("show_player_dialog")
    private Integer showPlayerDialog;

    @Expose
    @SerializedName("skip_ads_enabled")
    private Integer skipAdsEnabled;

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("source_type")
    private String sourceType;

    /**
     * The start_app_* and startapp_* keys are distinct families. For example, start_app_id and
     * startapp_id fill different fields, read by getStartAppId() and getStartappId().
     */
    @Expose
    @SerializedName("start_app_banner_enabled")
    private Integer startAppBannerEnabled;

    @Expose
    @SerializedName("start_app_enabled")
    private Integer startAppEnabled;

    @Expose
    @SerializedName("start_app_id")
    private String startAppId;

    @Expose
    @SerializedName("start_app_interstitial_enabled")
    private Integer startAppInterstitialEnabled;

    /**
     * start_io_app_id is separate from start_io_app_key above and from both start_app id keys.
     */
    @Expose
    @SerializedName("start_io_app_id")
    private String startIoAppId;

    @Expose
    @SerializedName("startapp_banner")
    private Integer startappBanner;

    @Expose
    @SerializedName("startapp_id")
    private String startappId;

    @Expose
    @SerializedName("startapp_interstitial")
    private Integer startappInterstitial;

    @Expose
    @SerializedName("stream_mode")
    private Integer streamMode;

    @Expose
    @SerializedName("stream_selector")
    private Integer streamSelector;

    @Expose
    @SerializedName("streaming")
    private Integer streaming;

    @Expose
    @SerializedName("streaming_ads")
    private Integer streamingAds;

    @Expose
    @SerializedName("suggest_auth")
    private Integer suggestAuth;

    @Expose
    @SerializedName("support_url")
    private String supportUrl;

    /**
     * sync_history and history_source above are separate Integer keys.
     */
    @Expose
    @SerializedName("sync_history")
    private Integer syncHistory;

    @Expose
    @SerializedName("unity_ads_id")
    private String unityAdsId;

    /**
     * getUnityBanner(), getUnityBannerEnabled() and getUnityEnabled() all return this field, so
     * the general enabled getter reads the banner key.
     */
    @Expose
    @SerializedName("unity_banner")
    private Integer unityBanner;

    /**
     * setUnityBannerPlacementId() writes this field and getUnityBannerPlacement() and
     * getUnityBannerPlacementId() read it, so one call to the setter changes what both getters
     * return.
     */
    @Expose
    @SerializedName("unity_banner_placement_id")
    private String unityBannerPlacementId;

    @Expose
    @SerializedName("unity_game_id")
    private String unityGameId;

    @Expose
    @SerializedName("unity_interstitial")
    private String unityInterstitial;

    /**
     * getUnityInterstitialId() and getUnityInterstitialPlacementId() read this field;
     * setUnityInterstitialPlacementId() replaces it for both.
     */
    @Expose
    @SerializedName("unity_interstitial_placement_id")
    private String unityInterstitialPlacementId;

    @Expose
    @SerializedName("unity_placement_id")
    private String unityPlacementId;

    /**
     * getUnityRewardPlacement() and getUnityRewardPlacementId() read this field, and
     * setUnityRewardPlacementId() writes it.
     */
    @Expose
    @SerializedName("unity_reward_placement_id")
    private String unityRewardPlacementId;

    @Expose
    @SerializedName("unity_show_interstitial")
    private String unityShowInterstitial;

    @Expose
    @SerializedName("unlock_mode")
    private Integer unlockMode;

    @Expose
    @SerializedName("use_streaming_videos")
    private Integer useStreamingVideos;

    @Expose
    @SerializedName("user_agent")
    private String userAgent;

    /**
     * user_id is a separate key from the public id field.
     */
    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("verification_bypass")
    private Integer verificationBypass;

    @Expose
    @SerializedName("vpn")
    private Integer vpn;

    @Expose
    @SerializedName("vpn_check")
    private Integer vpnCheck;

    @Expose
    @SerializedName("vungle_ad_id")
    private String vungleAdId;

    @Expose
    @SerializedName("vungle_app_id")
    private String vungleAppId;

    /**
     * getVungleBanner() and getVungleBannerEnabled() both return this field.
     */
    @Expose
    @SerializedName("vungle_banner_enabled")
    private Integer vungleBannerEnabled;

    @Expose
    @SerializedName("vungle_banner_placement_id")
    private String vungleBannerPlacementId;

    @Expose
    @SerializedName("vungle_interstitial")
    private String vungleInterstitial;

    /**
     * This is text, unlike the Integer vungle_banner_enabled above; a JSON 1 is stored here as
     * "1".
     */
    @Expose
    @SerializedName("vungle_interstitial_enabled")
    private String vungleInterstitialEnabled;

    /**
     * getVungleInterstitialId(), getVungleInterstitialPlacement() and
     * getVungleInterstitialPlacementId() all read this field.
     */
    @Expose
    @SerializedName("vungle_interstitial_id")
    private String vungleInterstitialId;

    @Expose
    @SerializedName("vungle_interstitial_show")
    private String vungleInterstitialShow;

    @Expose
    @SerializedName("vungle_placement_id")
    private String vunglePlacementId;

    /**
     * getVungleRewardPlacement(), getVungleRewardPlacementId() and getVungleRewardPlacementName()
     * all read this field.
     */
    @Expose
    @SerializedName("vungle_reward_placement_name")
    private String vungleRewardPlacementName;

    @Expose
    @SerializedName("watch_ads_to_unlock")
    private Integer watchAdsToUnlock;

    @Expose
    @SerializedName("web_view_ad_enabled")
    private Integer webViewAdEnabled;

    @Expose
    @SerializedName("web_view_ad_url")
    private String webViewAdUrl;

    @Expose
    @SerializedName("web_view_url")
    private String webViewUrl;

    @Expose
    @SerializedName("website_url")
    private String websiteUrl;

    @Expose
    @SerializedName("webview_ad_link")
    private String webviewAdLink;

    @Expose
    @SerializedName("webview_enabled")
    private Integer webviewEnabled;

    @Expose
    @SerializedName("language")
    private String language;

    /**
     * vungle_placement and vungle_placement_id are separate keys, read by getVunglePlacement() and
     * getVunglePlacementId().
     */
    @Expose
    @SerializedName("vungle_placement")
    private String vunglePlacement;

    @Expose
    @SerializedName("watchlist_enabled")
    private Integer watchlistEnabled;

    /**
     * comments_enabled and enable_comments are separate keys, returned by getCommentsEnabled() and
     * getEnableComments().
     */
    @Expose
    @SerializedName("comments_enabled")
    private Integer commentsEnabled;

    @Expose
    @SerializedName("cast_device")
    private String castDevice;

    public String getAboutUrl() {
        return aboutUrl;
    }

    /**
     * This returns the boxed value as stored. getAdBanner() == 1 unboxes and throws
     * NullPointerException when ad_banner was missing, while
     * Integer.valueOf(1).equals(getAdBanner()) gives false instead.
     */
    public Integer getAdBanner() {
        return adBanner;
    }

    public Integer getAdFacebookBanner() {
        return adFacebookBanner;
    }

    public String getAdInterstitial() {
        return adInterstitial;
    }

    /**
     * This reads default_network_ads. The getter name differs from the key, so searching only for
     * the key's name misses this accessor.
     */
    public String getAdNetwork() {
        return defaultNetworkAds;
    }

    public String getAdNetworkAppId() {
        return adNetworkAppId;
    }

    public String getAdSdkAppId() {
        return adSdkAppId;
    }

    public String getAdShowInterstitial() {
        return adShowInterstitial;
    }

    public String getAdUnitIdBanner() {
        return adUnitIdBanner;
    }

    public String getAdUnitIdFacebookBanner() {
        return adUnitIdFacebookBanner;
    }

    public String getAdUnitIdInterstitial() {
        return adUnitIdInterstitial;
    }

    public String getAdUnitIdNative() {
        return adUnitIdNative;
    }

    public String getAdUnitIdRewarded() {
        return adUnitIdRewarded;
    }

    public Integer getAdViewStatus() {
        return adViewStatus;
    }

    public String getAdWebViewUrl() {
        return adWebViewUrl;
    }

    public String getAdmobAdUnitId() {
        return admobAdUnitId;
    }

    public String getAdmobBannerId() {
        return admobBannerId;
    }

    public String getAdmobEnabled() {
        return admobEnabled;
    }

    public String getAdmobInterstitialId() {
        return admobInterstitialId;
    }

    public String getAdmobInterstitialUnit() {
        return admobInterstitialUnit;
    }

    public String getAdmobInterstitialUnitId() {
        return admobInterstitialUnitId;
    }

    public Integer getAdmobNative() {
        return admobNative;
    }

    public String getAdmobNativeUnitId() {
        return admobNativeUnitId;
    }

    public String getAdmobRewardedUnitId() {
        return admobRewardedUnitId;
    }

    public String getAdmobUnitId() {
        return admobUnitId;
    }

    public Integer getAdsBeforePlay() {
        return adsBeforePlay;
    }

    public Integer getAdsMode() {
        return adsMode;
    }

    public Integer getAlternativeLinks() {
        return alternativeLinks;
    }

    public Integer getAnimeEnabled() {
        return animeEnabled;
    }

    /**
     * This returns the same value as the public apiKey field.
     */
    public String getApiKey() {
        return apiKey;
    }

    public String getApiToken() {
        return apiToken;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppLovinKey() {
        return appLovinKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppNextPlacementId() {
        return appNextPlacementId;
    }

    public String getAppNextRewardedPlacementId() {
        return appNextRewardedPlacementId;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getApplovinAdUnit() {
        return applovinAdUnit;
    }

    /**
     * This returns max_banner_enabled, not an applovin_* key, so it always equals
     * getMaxBannerEnabled().
     */
    public Integer getApplovinBanner() {
        return maxBannerEnabled;
    }

    public String getApplovinBannerUnitId() {
        return applovinBannerUnitId;
    }

    public String getApplovinInterstitial() {
        return applovinInterstitial;
    }

    /**
     * This reads the same field as getApplovinInterstitialUnitId() and getApplovinUnitId().
     */
    public String getApplovinInterstitialId() {
        return applovinInterstitialUnitId;
    }

    public String getApplovinInterstitialShow() {
        return applovinInterstitialShow;
    }

    public String getApplovinInterstitialUnitId() {
        return applovinInterstitialUnitId;
    }

    /**
     * This returns max_native_enabled and always matches getMaxNativeEnabled().
     */
    public Integer getApplovinNative() {
        return maxNativeEnabled;
    }

    public String getApplovinNativeUnitId() {
        return applovinNativeUnitId;
    }

    public String getApplovinRewardUnitId() {
        return applovinRewardUnitId;
    }

    /**
     * This returns the interstitial unit id, not applovin_ad_unit, which getApplovinAdUnit()
     * returns.
     */
    public String getApplovinUnitId() {
        return applovinInterstitialUnitId;
    }

    public Integer getAppnextEnabled() {
        return appnextEnabled;
    }

    public String getAppnextInterstitial() {
        return appnextInterstitial;
    }

    public String getAppnextInterstitialShow() {
        return appnextInterstitialShow;
    }

    public String getAppnextPlacement() {
        return appnextPlacement;
    }

    public String getAppnextPlacementId() {
        return appnextPlacementId;
    }

    public String getAppodealAppKey() {
        return appodealAppKey;
    }

    public Integer getAppodealBanner() {
        return appodealBanner;
    }

    public Integer getAppodealBannerEnabled() {
        return appodealBannerEnabled;
    }

    public Integer getAppodealEnabled() {
        return appodealEnabled;
    }

    public Integer getAppodealInterstitial() {
        return appodealInterstitial;
    }

    public Integer getAppodealInterstitialEnabled() {
        return appodealInterstitialEnabled;
    }

    public String getAppodealKey() {
        return appodealKey;
    }

    public Integer getAppodealNativeEnabled() {
        return appodealNativeEnabled;
    }

    public Integer getAvailability() {
        return availability;
    }

    public String getBannerAdA() {
        return bannerAdA;
    }

    public String getBannerKey() {
        return bannerKey;
    }

    public Integer getBannerStatus() {
        return bannerStatus;
    }

    public String getBannerUnitId() {
        return bannerUnitId;
    }

    public String getBannerZone() {
        return bannerZone;
    }

    public String getBannerPlacement() {
        return bannerPlacement;
    }

    public String getAppLovinZone() {
        return appLovinZone;
    }

    public String getVungleBannerId() {
        return vungleBannerId;
    }

    public String getInterstitialZone() {
        return interstitialZone;
    }

    public String getInterstitialTag() {
        return interstitialTag;
    }

    public String getPrimaryInterstitialId() {
        return primaryInterstitialId;
    }

    public String getAdmobAppId() {
        return admobAppId;
    }

    public String getStartIoAppKey() {
        return startIoAppKey;
    }

    public String getInterstitialAdB() {
        return interstitialAdB;
    }

    public String getBannerAdB() {
        return bannerAdB;
    }

    /**
     * This reads vungle_interstitial_id, not vungle_interstitial or vungle_placement_id.
     */
    public String getVungleInterstitialPlacementId() {
        return vungleInterstitialId;
    }

    public String getInterstitialAdKey() {
        return interstitialAdKey;
    }

    public String getCastSecret() {
        return castSecret;
    }

    public String getCastSource() {
        return castSource;
    }

    public Integer getCountdownSeconds() {
        return countdownSeconds;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public String getDefaultPayment() {
        return defaultPayment;
    }

    public String getDefaultRewardedNetworkAds() {
        return defaultRewardedNetworkAds;
    }

    public Integer getDetailsSectionEnabled() {
        return detailsSectionEnabled;
    }

    public String getDownloadAccess() {
        return downloadAccess;
    }

    public Integer getDownloadEnabled() {
        return downloadEnabled;
    }

    public Integer getDownloadOptions() {
        return downloadOptions;
    }

    public Integer getEmailVerification() {
        return emailVerification;
    }

    public Integer getEmbedWebview() {
        return embedWebview;
    }

    public Integer getEnableComments() {
        return enableComments;
    }

    public Integer getEnableLogin() {
        return enableLogin;
    }

    public Integer getEnableWatchAds() {
        return enableWatchAds;
    }

    public Integer getEnableWatchAdsStream() {
        return enableWatchAdsStream;
    }

    public Integer getEnableWebview() {
        return enableWebview;
    }

    public Integer getEpisodeAdsMode() {
        return episodeAdsMode;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public Integer getExternalPlayer() {
        return externalPlayer;
    }

    public Integer getExternalPlayerChoice() {
        return externalPlayerChoice;
    }

    public Integer getExternalPlayerOption() {
        return externalPlayerOption;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public Integer getExtraTabEnabled() {
        return extraTabEnabled;
    }

    public String getExtractorApiKey() {
        return extractorApiKey;
    }

    public String getExtractorConfig() {
        return extractorConfig;
    }

    public String getExtractorKey() {
        return extractorKey;
    }

    public String getFacebookAdId() {
        return facebookAdId;
    }

    public Integer getFacebookBannerEnabled() {
        return facebookBannerEnabled;
    }

    public Integer getFacebookEnabled() {
        return facebookEnabled;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getFacebookInterstitialAdUnitId() {
        return facebookInterstitialAdUnitId;
    }

    public String getFacebookInterstitialId() {
        return facebookInterstitialId;
    }

    public String getFacebookInterstitialPlacementId() {
        return facebookInterstitialPlacementId;
    }

    public String getFacebookInterstitialUnit() {
        return facebookInterstitialUnit;
    }

    public String getFacebookInterstitialUnitId() {
        return facebookInterstitialUnitId;
    }

    public String getFacebookPlacementId() {
        return facebookPlacementId;
    }

    public String getFacebookRewardAdUnitId() {
        return facebookRewardAdUnitId;
    }

    public String getFacebookRewardUnitId() {
        return facebookRewardUnitId;
    }

    public Integer getFallbackEnabled() {
        return fallbackEnabled;
    }

    public String getFallbackId() {
        return fallbackId;
    }

    /**
     * This returns the same value as getFavoritesOnline() and getOnlineFavorites().
     */
    public Integer getFavoriteOnline() {
        return favoritesOnline;
    }

    public Integer getFavoritesOnline() {
        return favoritesOnline;
    }

    public Integer getHistorySource() {
        return historySource;
    }

    public String getHostsConfig() {
        return hostsConfig;
    }

    public String getHostsKey() {
        return hostsKey;
    }

    public Integer getImaAdsEnabled() {
        return imaAdsEnabled;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInterstitialAdA() {
        return interstitialAdA;
    }

    public String getInterstitialAdId() {
        return interstitialAdId;
    }

    public String getInterstitialAppId() {
        return interstitialAppId;
    }

    public String getInterstitialIds() {
        return interstitialIds;
    }

    public String getInterstitialKey() {
        return interstitialKey;
    }

    public String getInterstitialKeyA() {
        return interstitialKeyA;
    }

    public String getInterstitialPlacement() {
        return interstitialPlacement;
    }

    public String getInterstitialPlacementId() {
        return interstitialPlacementId;
    }

    public String getInterstitialType() {
        return interstitialType;
    }

    public String getInterstitialUnitId() {
        return interstitialUnitId;
    }

    /**
     * This returns the ironsource_banner Integer; no ironsource_enabled key exists in this class.
     */
    public Integer getIronSourceEnabled() {
        return ironsourceBanner;
    }

    /**
     * This returns the banner placement, the same value as getIronSourcePlacement().
     */
    public String getIronSourceId() {
        return ironsourceBannerPlacement;
    }

    public String getIronSourceInterstitialPlacement() {
        return ironsourceInterstitialPlacement;
    }

    public String getIronSourceKey() {
        return ironsourceAppKey;
    }

    public String getIronSourcePlacement() {
        return ironsourceBannerPlacement;
    }

    /**
     * This returns the reward placement name, so it differs from getIronSourcePlacement(), which
     * returns the banner placement.
     */
    public String getIronSourcePlacementId() {
        return ironsourceRewardPlacementName;
    }

    public String getIronSourceRewardPlacementId() {
        return ironsourceRewardPlacementName;
    }

    public String getIronsourceAppKey() {
        return ironsourceAppKey;
    }

    public Integer getIronsourceBanner() {
        return ironsourceBanner;
    }

    public String getIronsourceBannerPlacement() {
        return ironsourceBannerPlacement;
    }

    /**
     * This is the same as getIronsourceBannerPlacement(); the Id suffix does not select another
     * key.
     */
    public String getIronsourceBannerPlacementId() {
        return ironsourceBannerPlacement;
    }

    public Integer getIronsourceInterstitial() {
        return ironsourceInterstitial;
    }

    public String getIronsourceInterstitialPlacement() {
        return ironsourceInterstitialPlacement;
    }

    /**
     * This reads the same field as getIronsourceInterstitialPlacement().
     */
    public String getIronsourceInterstitialPlacementName() {
        return ironsourceInterstitialPlacement;
    }

    public String getIronsourceInterstitialShow() {
        return ironsourceInterstitialShow;
    }

    public String getIronsourceRewardPlacement() {
        return ironsourceRewardPlacementName;
    }

    public String getIronsourceRewardPlacementId() {
        return ironsourceRewardPlacementName;
    }

    public String getIronsourceRewardPlacementName() {
        return ironsourceRewardPlacementName;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public Integer getLiveMultiServer() {
        return liveMultiServer;
    }

    public Integer getLoginEnabled() {
        return loginEnabled;
    }

    public Integer getLogoEnabled() {
        return logoEnabled;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * This returns applovin_banner_unit_id, as getMaxBannerUnitId() and getApplovinBannerUnitId()
     * also do.
     */
    public String getMaxBannerAdUnitId() {
        return applovinBannerUnitId;
    }

    public Integer getMaxBannerEnabled() {
        return maxBannerEnabled;
    }

    public String getMaxBannerUnitId() {
        return applovinBannerUnitId;
    }

    /**
     * This returns applovin_native_unit_id, as getMaxNativeUnitId() and getApplovinNativeUnitId()
     * also do.
     */
    public String getMaxNativeAdUnitId() {
        return applovinNativeUnitId;
    }

    public Integer getMaxNativeEnabled() {
        return maxNativeEnabled;
    }

    public String getMaxNativeUnitId() {
        return applovinNativeUnitId;
    }

    public String getMetadataSource() {
        return metadataSource;
    }

    public String getMoreAppsUrl() {
        return moreAppsUrl;
    }

    public Integer getMultiServers() {
        return multiServers;
    }

    public Integer getNativeAdEnabled() {
        return nativeAdEnabled;
    }

    public String getNativeAdId() {
        return nativeAdId;
    }

    public String getNativeAdUnitId() {
        return nativeAdUnitId;
    }

    public Integer getNativeEnabled() {
        return nativeEnabled;
    }

    /**
     * This is the third getter for favorites_online.
     */
    public Integer getOnlineFavorites() {
        return favoritesOnline;
    }

    public String getPaypalClientId() {
        return paypalClientId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPlayerAdNetwork() {
        return playerAdNetwork;
    }

    public String getPlayerAdUrl() {
        return playerAdUrl;
    }

    public Integer getPlayerAdsMode() {
        return playerAdsMode;
    }

    public Integer getPlayerChoice() {
        return playerChoice;
    }

    public Integer getPlayerChoiceMode() {
        return playerChoiceMode;
    }

    public Integer getPlayerChooser() {
        return playerChooser;
    }

    /** The player-chooser setting under the name the history screen's quality callbacks read. */
    public Integer getMode() {
        return playerChooser;
    }

    public Integer getPlayerChooserStatus() {
        return playerChooserStatus;
    }

    public Integer getPlayerMode() {
        return playerMode;
    }

    public Integer getPlayerSelection() {
        return playerSelection;
    }

    public Integer getPlayerType() {
        return playerType;
    }

    public String getPrimaryBannerId() {
        return primaryBannerId;
    }

    public Integer getPrimaryEnabled() {
        return primaryEnabled;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public Integer getQualitySelect() {
        return qualitySelect;
    }

    public Integer getQualitySelection() {
        return qualitySelection;
    }

    public String getResolverApiKey() {
        return resolverApiKey;
    }

    public String getResolverOption() {
        return resolverOption;
    }

    public String getResolverToken() {
        return resolverToken;
    }

    public Integer getResumeMode() {
        return resumeMode;
    }

    public Integer getResumeOffline() {
        return resumeOffline;
    }

    /**
     * This returns the same value as getRewardedNetwork() and getDefaultRewardedNetworkAds().
     */
    public String getRewardedAdNetwork() {
        return defaultRewardedNetworkAds;
    }

    public String getRewardedNetwork() {
        return defaultRewardedNetworkAds;
    }

    /**
     * rewarded_unit_id is separate from ad_unit_id_rewarded and admob_rewarded_unit_id; each
     * getter returns only its own key.
     */
    public String getRewardedUnitId() {
        return rewardedUnitId;
    }

    public Integer getRootDetection() {
        return rootDetection;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public Integer getServerDialogSelection() {
        return serverDialogSelection;
    }

    public Integer getShowPlayerDialog() {
        return showPlayerDialog;
    }

    public String getSource() {
        return source;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Integer getStartAppBannerEnabled() {
        return startAppBannerEnabled;
    }

    public Integer getStartAppEnabled() {
        return startAppEnabled;
    }

    public String getStartAppId() {
        return startAppId;
    }

    public Integer getStartAppInterstitialEnabled() {
        return startAppInterstitialEnabled;
    }

    public String getStartIoAppId() {
        return startIoAppId;
    }

    public Integer getStartappBanner() {
        return startappBanner;
    }

    public String getStartappId() {
        return startappId;
    }

    public Integer getStartappInterstitial() {
        return startappInterstitial;
    }

    public Integer getStreamMode() {
        return streamMode;
    }

    public Integer getStreamSelector() {
        return streamSelector;
    }

    public Integer getStreaming() {
        return streaming;
    }

    public Integer getStreamingAds() {
        return streamingAds;
    }

    public Integer getSuggestAuth() {
        return suggestAuth;
    }

    /**
     * The value is returned as stored and may be null or blank; no fallback link is applied here.
     */
    public String getSupportUrl() {
        return supportUrl;
    }

    public Integer getSyncHistory() {
        return syncHistory;
    }

    public String getUnityAdsId() {
        return unityAdsId;
    }

    public Integer getUnityBanner() {
        return unityBanner;
    }

    /**
     * This returns unity_banner, as getUnityBanner() and getUnityEnabled() also do.
     */
    public Integer getUnityBannerEnabled() {
        return unityBanner;
    }

    public String getUnityBannerPlacement() {
        return unityBannerPlacementId;
    }

    public String getUnityBannerPlacementId() {
        return unityBannerPlacementId;
    }

    /**
     * This reads the banner key; no unity_enabled key exists in this class.
     */
    public Integer getUnityEnabled() {
        return unityBanner;
    }

    public String getUnityInterstitial() {
        return unityInterstitial;
    }

    /**
     * This reads the same field as getUnityInterstitialPlacementId().
     */
    public String getUnityInterstitialId() {
        return unityInterstitialPlacementId;
    }

    public String getUnityInterstitialPlacementId() {
        return unityInterstitialPlacementId;
    }

    /**
     * unity_placement_id is separate from the unity banner, interstitial and reward placement
     * keys.
     */
    public String getUnityPlacementId() {
        return unityPlacementId;
    }

    /**
     * This reads the same field as getUnityRewardPlacementId().
     */
    public String getUnityRewardPlacement() {
        return unityRewardPlacementId;
    }

    public String getUnityRewardPlacementId() {
        return unityRewardPlacementId;
    }

    public String getUnityShowInterstitial() {
        return unityShowInterstitial;
    }

    public Integer getUnlockMode() {
        return unlockMode;
    }

    public Integer getUseStreamingVideos() {
        return useStreamingVideos;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getVerificationBypass() {
        return verificationBypass;
    }

    public Integer getVpn() {
        return vpn;
    }

    public Integer getVpnCheck() {
        return vpnCheck;
    }

    public String getVungleAdId() {
        return vungleAdId;
    }

    public String getVungleAppId() {
        return vungleAppId;
    }

    /**
     * This returns the same Integer as getVungleBannerEnabled().
     */
    public Integer getVungleBanner() {
        return vungleBannerEnabled;
    }

    public Integer getVungleBannerEnabled() {
        return vungleBannerEnabled;
    }

    /**
     * This reads the same field as getVungleBannerPlacementId().
     */
    public String getVungleBannerPlacement() {
        return vungleBannerPlacementId;
    }

    public String getVungleBannerPlacementId() {
        return vungleBannerPlacementId;
    }

    public String getVungleInterstitial() {
        return vungleInterstitial;
    }

    public String getVungleInterstitialEnabled() {
        return vungleInterstitialEnabled;
    }

    public String getVungleInterstitialId() {
        return vungleInterstitialId;
    }

    /**
     * This reads the same field as getVungleInterstitialId().
     */
    public String getVungleInterstitialPlacement() {
        return vungleInterstitialId;
    }

    public String getVungleInterstitialShow() {
        return vungleInterstitialShow;
    }

    public String getVunglePlacementId() {
        return vunglePlacementId;
    }

    /**
     * This reads the same field as getVungleRewardPlacementId() and
     * getVungleRewardPlacementName().
     */
    public String getVungleRewardPlacement() {
        return vungleRewardPlacementName;
    }

    public String getVungleRewardPlacementId() {
        return vungleRewardPlacementName;
    }

    public String getVungleRewardPlacementName() {
        return vungleRewardPlacementName;
    }

    public Integer getWatchAdsToUnlock() {
        return watchAdsToUnlock;
    }

    public Integer getWebViewAdEnabled() {
        return webViewAdEnabled;
    }

    public String getWebViewAdUrl() {
        return webViewAdUrl;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    /**
     * The value is returned as stored, possibly null or blank; no fallback is applied here.
     */
    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getWebviewAdLink() {
        return webviewAdLink;
    }

    public Integer getWebviewEnabled() {
        return webviewEnabled;
    }

    /**
     * This returns the cast_enabled text, not a boolean: a JSON true arrives as "true" and 1 as
     * "1", so the caller chooses which form to test.
     */
    public String isCastEnabled() {
        return castEnabled;
    }

    /**
     * This returns an Integer despite the is-prefix, and unboxing it in a condition throws when
     * external_player_enabled was missing.
     */
    public Integer isExternalPlayerEnabled() {
        return externalPlayerEnabled;
    }

    /**
     * This is an Integer, not a boolean, and it is null when login_required is absent;
     * isPreRollEnabled() and isSkipAdsEnabled() below behave the same way.
     */
    public Integer isLoginRequired() {
        return loginRequired;
    }

    public Integer isPreRollEnabled() {
        return preRollEnabled;
    }

    public Integer isSkipAdsEnabled() {
        return skipAdsEnabled;
    }

    public String getLanguage() {
        return language;
    }

    public String getVunglePlacement() {
        return vunglePlacement;
    }

    public Integer getWatchlistEnabled() {
        return watchlistEnabled;
    }

    public Integer getCommentsEnabled() {
        return commentsEnabled;
    }

    public String getCastDevice() {
        return castDevice;
    }

    /**
     * This changes what getAdNetwork() returns. The value is not checked, so null is stored as
     * given.
     */
    public void setDefaultNetworkAds(String defaultNetworkAds) {
        this.defaultNetworkAds = defaultNetworkAds;
    }

    /**
     * After this call, both unity banner placement getters return the new value.
     */
    public void setUnityBannerPlacementId(String unityBannerPlacementId) {
        this.unityBannerPlacementId = unityBannerPlacementId;
    }

    public void setUnityGameId(String unityGameId) {
        this.unityGameId = unityGameId;
    }

    /**
     * This replaces the value that getUnityInterstitialId() and getUnityInterstitialPlacementId()
     * read.
     */
    public void setUnityInterstitialPlacementId(String unityInterstitialPlacementId) {
        this.unityInterstitialPlacementId = unityInterstitialPlacementId;
    }

    /**
     * This replaces the value that getUnityRewardPlacement() and getUnityRewardPlacementId() read.
     */
    public void setUnityRewardPlacementId(String unityRewardPlacementId) {
        this.unityRewardPlacementId = unityRewardPlacementId;
    }

    /**
     * This field is declared after the methods, and Gson finds fields regardless of position, so
     * rewarded_placement parses like the keys above. Any new field needs a JSON name not used by
     * another field here or in a related class, because Gson rejects a class with two fields under
     * one name.
     */
    @Expose
    @SerializedName("rewarded_placement")
    private String rewardedPlacement;

    public String getRewardedPlacement() {
        return rewardedPlacement;
    }

    /**
     * ad_network_placement, like ad_sdk_placement below, is separate from every network-prefixed
     * placement key.
     */
    @Expose
    @SerializedName("ad_network_placement")
    private String adNetworkPlacement;

    public String getAdNetworkPlacement() {
        return adNetworkPlacement;
    }

    @Expose
    @SerializedName("ad_sdk_placement")
    private String adSdkPlacement;

    public String getAdSdkPlacement() {
        return adSdkPlacement;
    }

    /**
     * interstitial_show is separate from the *_interstitial_show keys above, each of which has its
     * own getter.
     */
    @Expose
    @SerializedName("interstitial_show")
    private String interstitialShow;

    public String getInterstitialShow() {
        return interstitialShow;
    }
}
