package com.drarevik.module_mola_api.analyze.conviva

/**
 * Same key as CONVIVA_TAG_CONTENT_ID and CONVIVA_TAG_ID? No: this one is "sessionID", a plain key
 * without the "c3." prefix used by the c3.cm and c3.ad keys.
 */
const val CONVIVA_TAG_SESSION_ID = "sessionID"

// Used for tagging a device ID
const val CONVIVA_TAG_DEVICE_ID = "deviceID"

// Used for tagging a client ID
const val CONVIVA_TAG_CLIENT_ID = "clientID"

// Tag for content id
const val CONVIVA_TAG_CONTENT_ID = "c3.cm.id" // ID of the content

// Used for tagging Subscription Type
const val CONVIVA_TAG_SUBSCRIPTION_NAME = "subscriptionName"

// Used for tagging Subscription ID
const val CONVIVA_TAG_SUBSCRIPTION_ID = "SubscriptionID"

// Used for tagging Initial Stream Url
const val CONVIVA_TAG_INITIAL_STREAM_URL = "initialStreamURL"

// Used for tagging user's city
const val CONVIVA_TAG_USER_CITY = "user_city"

// Used for tagging user's state
const val CONVIVA_TAG_USER_STATE = "user_state"

// Used for tagging user's country
const val CONVIVA_TAG_USER_COUNTRY = "user_country"

// Used for tagging subtitle language
const val CONVIVA_TAG_SUBTITLE_LANGUAGE = "subtitleLanguage"

//Playlist ID
const val CONVIVA_TAG_PLAYLIST_ID = "PlaylistID"

// Shows if playlist is liked by user or not
const val CONVIVA_TAG_IS_FAVOURITE = "favouriteButton"

// Shows if playlist series or not
const val CONVIVA_TAG_IS_SERIES = "isSeries"

// Content Type
const val CONVIVA_TAG_CONTENT_TYPE = "c3.cm.contentType"

//Series name if video is a series
const val CONVIVA_TAG_SERIES_NAME = "c3.cm.seriesName"

/**
 * Holds the same key as CONVIVA_TAG_ASSET_PROVIDER, so both constants name one tag.
 */
const val CONVIVA_TAG_NAME = "c3.cm.name"

//Show name if video is a series
const val CONVIVA_TAG_SERIES_TITLE = "c3.cm.showTitle"

//Show name if video is a series
const val CONVIVA_TAG_SHOW_TITLE = "c3.cm.showTitle"

//Season number if video is a series
const val CONVIVA_TAG_SEASON_NUMBER = "c3.cm.seasonNumber"

//Episode number if video is a series
const val CONVIVA_TAG_EPISODE_NUMBER = "c3.cm.episodeNumber"

// Supply Name
const val CONVIVA_TAG_ASSET_PROVIDER = "c3.cm.name"

//Brand
const val CONVIVA_TAG_BRAND = "c3.cm.brand"

// Affiliate
const val CONVIVA_TAG_AFFILIATE = "c3.cm.affiliate"

// Genre
const val CONVIVA_TAG_GENRE = "c3.cm.genre"

// List of genres
const val CONVIVA_TAG_GENRE_LIST = "c3.cm.genreList"

//Tracking url
const val CONVIVA_TAG_TRACKING_URL = "c3.cm.utmTrackingUrl"

//UTM Campaign
const val CONVIVA_TAG_UTM_CAMPAIGN = "utmCampaign"

//UTM Medium
const val CONVIVA_TAG_UTM_MEDIUM = "utmMedium"

//UTM Source
const val CONVIVA_TAG_UTM_SOURCE = "utmSource"

//League ID
const val CONVIVA_TAG_LEAGUE_ID = "leagueID"

//League Name
const val CONVIVA_TAG_LEAGUE_NAME = "leagueName"

//Video tag
const val CONVIVA_TAG_VIDEO_TAG = "videoTag"

//Channel of playlist
const val CONVIVA_TAG_CHANNEL = "c3.cm.channel"

//Category of playlist
const val CONVIVA_TAG_CATEGORY_TYPE = "c3.cm.categoryType"

//App Version
const val CONVIVA_TAG_APP_VERSION = "c3.app.version"

/**
 * Plain key without the "c3." prefix.
 */
const val CONVIVA_TAG_APP_MEDIA = "appMedia"

/**
 * Holds the same key as CONVIVA_TAG_CONTENT_ID, so both constants name one tag.
 */
const val CONVIVA_TAG_ID = "c3.cm.id"

/**
 * Ad keys share the "c3.ad." prefix.
 */
const val CONVIVA_TAG_AD_SYSTEM = "c3.ad.system"

const val CONVIVA_TAG_AD_STITCHER_SYSTEM = "c3.ad.adStitcher"

//Ad ID
const val CONVIVA_TAG_AD_ID = "c3.ad.id"

//Ad Type
const val CONVIVA_TAG_AD_TYPE = "c3.ad.isSlate"

//Ad Position
const val CONVIVA_TAG_AD_POSITION = "c3.ad.position"

//Ad Technology
const val CONVIVA_TAG_AD_TECHNOLOGY = "c3.ad.technology"

//First Ad ID
const val CONVIVA_TAG_AD_FIRST_ID = "c3.ad.firstAdId"

//First Creative ID
const val CONVIVA_TAG_AD_FIRST_CREATIVE_ID = "c3.ad.firstCreativeId"

//First Ad System
const val CONVIVA_TAG_AD_FIRST_SYSTEM = "c3.ad.firstAdSystem"

/**
 * Ad key for the media file API framework.
 */
const val CONVIVA_TAG_AD_MEDIA_FILE_API_FRAMEWORK = "c3.ad.mediaFileApiFramework"

/**
 * Fixed value of type String.
 */
const val CONVIVA_VALUE_APP_MEDIA = "TV App"

/**
 * Placeholder value "NA", distinct from CONVIVA_VALUE_EMPTY.
 */
const val CONVIVA_VALUE_NA = "NA"

/**
 * Holds "Unknown", not an empty string, despite the name.
 */
const val CONVIVA_VALUE_EMPTY = "Unknown"

const val CONVIVA_VALUE_MOLA = "MOLA"

/**
 * App name string, distinct from CONVIVA_VALUE_MOLA.
 */
const val CONVIVA_APP_NAME = "MOLA-AndroidTV"

/**
 * The trailing space is part of the key; trimming it yields a different tag name.
 */
const val CONVIVA_CONTENT_LENGTH = "contentLength "
