/*
 * Declares the HTTP endpoints the app calls for menu layouts and collections, content detail and
 * playback, account login and device activation, subscriptions, reminders, favourites, the
 * parental PIN, continue-watching and the device list. Retrofit builds the implementation at
 * runtime, and each suspend call turns one request into a bean. Most paths resolve against the
 * configured base URL, but two use absolute URLs on other hosts. No method keeps state between
 * calls. A non-2xx response raises an HttpException instead of returning a bean, so callers must
 * catch it.
 */
package com.drarevik.module_mola_api

import com.drarevik.module_mola_api.base.BaseLayoutResultBean
import com.drarevik.module_mola_api.base.NormalResponseBean
import com.drarevik.module_mola_api.bean.response.SysinfoVersionBean
import com.drarevik.module_mola_api.config.AppParamBean
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.favourite.FavouriteBean
import com.drarevik.module_mola_api.favourite.FavouriteRequest
import com.drarevik.module_mola_api.hub.HubResponseBean
import com.drarevik.module_mola_api.layout.LayoutBannerBean
import com.drarevik.module_mola_api.layout.LayoutCollectionBean
import com.drarevik.module_mola_api.layout.LayoutMenuRootBean
import com.drarevik.module_mola_api.layout.LayoutPlaylistBean
import com.drarevik.module_mola_api.livematch.LiveMatchListBean
import com.drarevik.module_mola_api.livematch.LiveMatchStandBean
import com.drarevik.module_mola_api.menu.MenuLayoutBean
import com.drarevik.module_mola_api.parentcontrol.AgeRatingRequest
import com.drarevik.module_mola_api.parentcontrol.ChangePinRequest
import com.drarevik.module_mola_api.parentcontrol.ParentControlBean
import com.drarevik.module_mola_api.parentcontrol.ParentControlVerifyBean
import com.drarevik.module_mola_api.parentcontrol.ParentPinRequest
import com.drarevik.module_mola_api.playback.request.AllDeleteContinueWatchRequest
import com.drarevik.module_mola_api.playback.request.ContinueWatchRequest
import com.drarevik.module_mola_api.playback.request.DeleteContinueWatchRequest
import com.drarevik.module_mola_api.playback.request.PlaybackUrlRequest
import com.drarevik.module_mola_api.playback.response.ContinueWatchBean
import com.drarevik.module_mola_api.playback.response.PlaybackUrlBean
import com.drarevik.module_mola_api.profile.request.CheckCodeRequest
import com.drarevik.module_mola_api.profile.request.CheckEmailRequest
import com.drarevik.module_mola_api.profile.request.EditAccountRequest
import com.drarevik.module_mola_api.profile.request.LoginRequest
import com.drarevik.module_mola_api.profile.request.OtpVerifyRequest
import com.drarevik.module_mola_api.profile.request.RefreshTokenRequest
import com.drarevik.module_mola_api.profile.request.RegisterRequest
import com.drarevik.module_mola_api.profile.request.UnlinkDeviceRequest
import com.drarevik.module_mola_api.profile.response.ActivationCodeResponse
import com.drarevik.module_mola_api.profile.response.DeviceResponse
import com.drarevik.module_mola_api.profile.response.EmailResponse
import com.drarevik.module_mola_api.profile.response.LanguageBeanItem
import com.drarevik.module_mola_api.profile.response.MpsLinkResponse
import com.drarevik.module_mola_api.profile.response.MpsPartnerIdResp
import com.drarevik.module_mola_api.profile.response.OtpVerifyResponse
import com.drarevik.module_mola_api.profile.response.ProfileApiResponseBean
import com.drarevik.module_mola_api.profile.response.RefreshTokenResponse
import com.drarevik.module_mola_api.radio.RadioBean
import com.drarevik.module_mola_api.reminder.PostReminderResponse
import com.drarevik.module_mola_api.reminder.ReminderListResponse
import com.drarevik.module_mola_api.reminder.ReminderRequest
import com.drarevik.module_mola_api.reminder.ReminderResponse
import com.drarevik.module_mola_api.search.SearchBean
import com.drarevik.module_mola_api.subscription.ProductDetailBean
import com.drarevik.module_mola_api.subscription.ProductListBean
import com.drarevik.module_mola_api.subscription.RestoreSubscriptionRequest
import com.drarevik.module_mola_api.subscription.SessionVntSubs
import com.drarevik.module_mola_api.subscription.SubscriptionActiveBean
import com.drarevik.module_mola_api.subscription.SubscriptionBean
import com.drarevik.module_mola_api.subscription.SubscriptionGroupBean
import com.drarevik.module_mola_api.subscription.SubscriptionRequest
import com.drarevik.module_mola_api.sysinfo.CheckUpdateResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths that start with "/" resolve from the root of the base URL's host, which drops any path
 * prefix in the base URL. Paths without the slash, such as "v1/search", are appended to that
 * prefix, so the two styles reach different URLs unless the base URL has no path.
 */
interface ApiService {
    @GET("/v1/layout/root")
    suspend fun getLayoutMenuRoot(): BaseLayoutResultBean<LayoutMenuRootBean>

    /**
     * The id comes from an item returned by getLayoutMenuRoot, which makes this the second step
     * from the menu root down to a collection.
     */
    @GET("/v1/layout")
    suspend fun getLayoutCollection(@Query("id") layoutMenuRootItemId: String): BaseLayoutResultBean<LayoutCollectionBean>

    @GET("/v1/collection")
    suspend fun getLayoutPlaylist(@Query("id") layoutCollectionItemId: String): BaseLayoutResultBean<LayoutPlaylistBean>

    /**
     * Shares the collection endpoint with getLayoutPlaylist but adds a start-time window. A null
     * leagueId or leagueOnly leaves that query parameter out entirely, and a Boolean is sent as
     * "true" or "false".
     */
    @GET("/v1/collection")
    suspend fun getLiveMatches(
        @Query("id") leagueId: String? = null,
        @Query("match_start_after") startTime: String,
        @Query("match_start_before") endTime: String,
        @Query("league") leagueOnly: Boolean?
    ): LiveMatchListBean

    /**
     * An absolute URL here overrides the base URL, so this request goes to a different host from
     * every relative endpoint.
     */
    @GET("https://api.example/api/v2/statistics/standings")
    suspend fun getStandings(@Query("league") category: String): LiveMatchStandBean
    /**
     * The first path segment is chosen at call time. Retrofit percent-encodes the value, so a "/"
     * inside httpRequestContentType becomes %2F and cannot add extra segments.
     */
    @GET("/v1/{httpRequestContentType}")
    suspend fun getContentDetail(
        @Path("httpRequestContentType") httpRequestContentType : String,
        @Query("id") contentId: String,
    ): BaseLayoutResultBean<ContentBean>

    /**
     * addition fills the last path segment, so one method covers several playback routes that all
     * share the same request body.
     */
    @POST("/v1/playback/{addition}")
    suspend fun requestPlaybackUrl(
        @Path("addition") addition: String,
        @Body playbackUrlRequest: PlaybackUrlRequest
    ): PlaybackUrlBean

    @GET("v1/search")
    suspend fun getSearchData(@Query("text") title : String): SearchBean

    @GET("/v1/alrez/?route=country-features")
    suspend fun getAppParam(): AppParamBean

    @GET("v1/version/checkupdate")
    suspend fun checkUpdate(): CheckUpdateResponse

    @GET("v1/hub")
    suspend fun getHub(
        @Query("layout_id") layoutId: String,
        @Query("platforms") platforms: Int
    ): BaseLayoutResultBean<HubResponseBean>

    @POST("/v1/tv/activate/getcode")
    suspend fun getActivationCode(
        @Body loginRequest: LoginRequest
    ): ActivationCodeResponse

    @POST("v1/tv/activate/checkcode")
    suspend fun checkActivationCode(
        @Body checkCodeRequest: CheckCodeRequest
    ): ProfileApiResponseBean

    @POST("/v1/subscriber/register")
    suspend fun register(
        @Body loginRequest: RegisterRequest
    ): ProfileApiResponseBean

    @POST("/v1/subscriber/login")
    suspend fun login(
        @Body loginRequest: LoginRequest
    ): ProfileApiResponseBean

    @GET("v1/subscriber")
    suspend fun getProfile(): ProfileApiResponseBean

    @PATCH("v1/subscription")
    suspend fun patchSubscription(
        @Body subscriptionRequest: SubscriptionRequest
    ): SubscriptionBean


    @POST("v1/subscription")
    suspend fun postSubscription(
        @Body subscriptionRequest: SubscriptionRequest
    ): SubscriptionBean

    @GET("v1/reminder")
    suspend fun getReminderList(): ReminderListResponse

    /**
     * This hits the same URL as getReminderList, and only the id query differs. If contentId is
     * null, the id is omitted and the request matches the list call, yet the reply is still parsed
     * as a ReminderResponse.
     */
    @GET("v1/reminder")
    suspend fun getReminderById(@Query("id") contentId: String?): ReminderResponse

    @POST("v1/reminder")
    suspend fun postReminder(@Body request: ReminderRequest): PostReminderResponse

    /**
     * The id must not be null, because Retrofit rejects a null path value before any request is
     * sent.
     */
    @DELETE("v1/reminder/{id}")
    suspend fun deleteReminder(@Path("id") id: String?): ReminderResponse

    /**
     * A null contentId omits the query, which makes this request the same as getFavouriteList.
     */
    @GET("v1/favourite")
    suspend fun getFavouriteListById(@Query("id") contentId: String?): FavouriteBean

    @GET("v1/favourite")
    suspend fun getFavouriteList(): FavouriteBean


    @POST("v1/subscriber/refresh")
    suspend fun refreshToken(
        @Body request: RefreshTokenRequest
    ): RefreshTokenResponse

    /**
     * The body is nullable. Whatever the converter serializes for null is what gets posted.
     */
    @POST("v1/favourite")
    suspend fun addFavourite(
        @Body favouriteRequest: FavouriteRequest?
    ): FavouriteBean

    @DELETE("v1/favourite/{id}")
    suspend fun deleteFavourite(@Path("id") contentId: String?): FavouriteBean

    @GET("v1/tv/mps/getLink")
    suspend fun getMpsLink(): MpsLinkResponse

    @GET("/v1/sysinfo/version")
    suspend fun getLatestVersion(): SysinfoVersionBean

    /**
     * Sends the same "route" parameter that getAppParam and getMpsPolytronModel hard-code. A null
     * type drops the parameter, which leaves a bare v1/alrez request.
     */
    @GET("v1/alrez")
    suspend fun getModelNumber(@Query("route") type: String?): MpsPartnerIdResp

    @GET("v1/alrez?route=device/polytron_model")
    suspend fun getMpsPolytronModel(): MpsPartnerIdResp


    @GET("v1/agerating")
    suspend fun getAgeRating(): ParentControlBean

    /**
     * No return type is declared, so the call completes with Unit and the response body is
     * discarded. Only a failure status surfaces, as an exception.
     */
    @POST("v1/subscriber/age")
    suspend fun createAgeRating(@Body item: AgeRatingRequest)

    /**
     * Like createAgeRating, this returns nothing, and success is shown only by the absence of an
     * exception.
     */
    @POST("v1/subscriber/pin")
    suspend fun setParentPin(@Body pinRequest: ParentPinRequest)

    @POST("v1/subscriber/pin/verify")
    suspend fun verifyParentPin(@Body pinRequest: ParentPinRequest): ParentControlVerifyBean

    /**
     * Takes no arguments, so the request carries no caller-supplied body.
     */
    @POST("v1/subscriber/pin/disable")
    suspend fun disablePin(): NormalResponseBean

    @GET("/v1/banner")
    suspend fun getBanner(@Query("id") bannerId: String): LayoutBannerBean

    @POST("/v1/updateProfile")
    suspend fun editAccount(@Body editAccountRequest: EditAccountRequest): ProfileApiResponseBean
    /**
     * Posts a new PIN with an OTP. It pairs with sendOtpForChangePin, which sends that code.
     */
    @POST("v1/subscriber/pin/change/withotp")
    suspend fun changePinForOtp(@Body changePinRequest: ChangePinRequest): ParentControlVerifyBean

    @POST("v1/subscriber/pin/send/otp")
    suspend fun sendOtpForChangePin(@Body checkEmailRequest: CheckEmailRequest): EmailResponse

    @POST("v1/subscriber/send/otp")
    suspend fun checkEmail(@Body checkEmailRequest: CheckEmailRequest): EmailResponse

    /**
     * Exchanges an OTP for a new ID token, using a code requested through checkEmail.
     */
    @POST("v1/subscriber/idToken/new")
    suspend fun verifyOtp(@Body otpVerifyRequest: OtpVerifyRequest): OtpVerifyResponse

    @POST("v1/subscription/restore")
    suspend fun restoreSubscription(@Body restoreSubscriptionRequest: RestoreSubscriptionRequest): SubscriptionBean

    @GET("v1/alrez/?route=androidkotlin/subscriptionList-v3")
    suspend fun getProductDetailList(): ProductDetailBean

    /**
     * Declared as Any, so the shape of the result depends on the registered converter, and callers
     * must cast or inspect it themselves.
     */
    @GET("v1/translation")
    suspend fun getLanguageResource(@Query("lang") locale: String): Any

    @GET("v1/app/menu")
    suspend fun getSideBar(@Query("platform_id") platformId: Int, @Query("type") type: String): MenuLayoutBean

    /**
     * Returns the parsed JSON array directly as a list, with no wrapper bean.
     */
    @GET("v1/subscriber/device")
    suspend fun getDeviceList(): List<DeviceResponse>

    @HTTP(method = "DELETE", path = "v1/subscriber/device", hasBody = true)
    suspend fun unlinkDevice(@Body unlinkDeviceRequest: UnlinkDeviceRequest)

    @GET("v1/productgroup")
    suspend fun getSubscriptionGroup(@Query("platform") platform: String): SubscriptionGroupBean

    @GET("v1/subscription/history")
    suspend fun getSubscriptionHistory(): SubscriptionActiveBean

    /**
     * platformId and language are both required here, unlike getSubscriptionGroup, which
     * identifies the platform with a string.
     */
    @GET("v1/product")
    suspend fun getProductList(@Query("platform_id") platformId: Int, @Query("language") language: String): ProductListBean

    @POST("v1/continuewatch")
    suspend fun postContinueWatch(@Body continueWatchRequest: ContinueWatchRequest): ContinueWatchBean

    @GET("v1/continuewatch")
    suspend fun getContinueWatchList(): ContinueWatchBean

    /**
     * Shares its URL with getContinueWatchList, and only the id query separates a single entry
     * from the full list.
     */
    @GET("v1/continuewatch")
    suspend fun getContinueWatchById(@Query("id") contentId: String): ContinueWatchBean

    /**
     * This overload and the next one send a DELETE to the same URL. Kotlin picks the overload from
     * the request type, so the body class alone decides whether one entry or all entries are
     * targeted.
     */
    @HTTP(method = "DELETE", path = "v1/continuewatch", hasBody = true)
    suspend fun deleteContinueWatch(@Body continueWatchRequest: DeleteContinueWatchRequest): Unit

    @HTTP(method = "DELETE", path = "v1/continuewatch", hasBody = true)
    suspend fun deleteContinueWatch(@Body continueWatchRequest: AllDeleteContinueWatchRequest): Unit

    @GET("v1/app/language")
    suspend fun getAppLanguage(): List<LanguageBeanItem>

    @GET("v1/radio")
    suspend fun getRadio(): RadioBean

    @GET("v1/legacy/videos")
    suspend fun getRecommendVideos(@Query("id") contentId: String?): RecommendVideosBean

    /**
     * An absolute URL sends this call to a separate host. The Authorization header is passed
     * explicitly per call rather than coming from the shared client setup.
     */
    @POST("https://partner.example/webhook/app/createSession")
    suspend fun getVntSessionSubscription(@Header("Authorization") auth: String, @Body body: SessionVntSubs.Request): SessionVntSubs.Response
}
