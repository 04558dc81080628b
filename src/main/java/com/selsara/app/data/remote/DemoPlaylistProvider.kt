/*
 * Generates a complete in-memory demo playlist for one playlist id: categories, live channels,
 * movies, series, and an hour-aligned guide running from four hours before the current hour to a
 * day after it. buildDemoBundle is the entry point; it reads the clock once, in epoch seconds, and
 * passes that value to the movie, series and guide builders so every timestamp in one bundle
 * shares a base. Movies, series and channels come from seed data classes and become entities whose
 * uids start with the playlist id. The guide is derived from the finished channel entities rather
 * than from seeds. Seasons and episodes are not in the bundle; getDemoSeriesSeasonsAndEpisodes
 * builds them on request from a series entity, with the same layout for every series, and the
 * class keeps no state between calls.
 */
package com.selsara.app.data.remote

import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.EpisodeItem
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.SeasonInfo
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity

/**
 * Builds a demo playlist of public domain & Creative Commons content: categories, live channels,
 * movies, series and a generated EPG schedule for every channel.
 */
class DemoPlaylistProvider {
    /**
     * Shared URL constants. Several seeds point at the same constant, so changing one value here
     * changes every movie, channel, series or episode that uses it. For example, the Tears of
     * Steel HLS constant feeds two movies, one channel's primary stream, another channel's
     * fallback and one episode stream option.
     */
    companion object {
        // --- Movie posters & backdrops (Creative Commons / Public Domain) ---
        const val IMG_BBB_POSTER = "https://upload.wikimedia.org/wikipedia/commons/thumb/c/c5/Big_buck_bunny_poster_big.jpg/640px-Big_buck_bunny_poster_big.jpg"
        const val IMG_BBB_BACKDROP = "https://upload.wikimedia.org/wikipedia/commons/thumb/7/70/Big.Buck.Bunny.-.Opening.Screen.png/960px-Big.Buck.Bunny.-.Opening.Screen.png"
        
        const val IMG_ED_POSTER = "https://upload.wikimedia.org/wikipedia/commons/thumb/e/e8/Elephants_Dream_s5_both.jpg/640px-Elephants_Dream_s5_both.jpg"
        const val IMG_ED_STILL = "https://upload.wikimedia.org/wikipedia/commons/thumb/0/0c/ElephantsDreamPoster.jpg/640px-ElephantsDreamPoster.jpg"
        const val IMG_SINTEL_POSTER = "https://upload.wikimedia.org/wikipedia/commons/thumb/8/8f/Sintel_poster.jpg/640px-Sintel_poster.jpg"
        const val IMG_SINTEL_STILL = "https://upload.wikimedia.org/wikipedia/commons/thumb/6/66/Sintel-wallpaper-dragon.jpg/960px-Sintel-wallpaper-dragon.jpg"
        
        const val IMG_TOS_POSTER = "https://upload.wikimedia.org/wikipedia/commons/thumb/7/70/Tos-poster.png/640px-Tos-poster.png"
        const val IMG_TOS_STILL = "https://upload.wikimedia.org/wikipedia/commons/thumb/a/a2/Tears_of_Steel_bridge.jpg/960px-Tears_of_Steel_bridge.jpg"

        const val IMG_BLENDER_LOGO = "https://upload.wikimedia.org/wikipedia/commons/thumb/0/0c/Blender_logo_no_text.svg/512px-Blender_logo_no_text.svg.png"
        const val IMG_NASA_LOGO = "https://upload.wikimedia.org/wikipedia/commons/thumb/e/e5/NASA_logo.svg/512px-NASA_logo.svg.png"
        const val IMG_EARTH_PD = "https://upload.wikimedia.org/wikipedia/commons/thumb/9/97/The_Earth_seen_from_Apollo_17.jpg/640px-The_Earth_seen_from_Apollo_17.jpg"
        const val IMG_CALIBRATION_CARD = "https://upload.wikimedia.org/wikipedia/commons/thumb/6/66/SMPTE_Color_Bars.svg/640px-SMPTE_Color_Bars.svg.png"

        // --- Demo media streams ---
        const val STREAM_BIG_BUCK_BUNNY_MP4 = "https://archive.org/download/BigBuckBunny_124/Content/big_buck_bunny_720p_surround.mp4"
        const val STREAM_BIG_BUCK_BUNNY_HLS = "https://test-streams.mux.dev/x36xhzz/x36xhzz.m3u8"
        
        const val STREAM_ELEPHANTS_DREAM_MP4 = "https://archive.org/download/ElephantsDream/ed_1024_512kb.mp4"
        const val STREAM_SINTEL_MP4 = "https://storage.googleapis.com/shaka-demo-assets/sintel-mp4-only/v-0576p-1400k-libx264.mp4"
        const val STREAM_SINTEL_HLS = "https://storage.googleapis.com/shaka-demo-assets/bbb-dark-truths-hls/hls.m3u8"
        
        const val STREAM_TEARS_OF_STEEL_MP4 = "https://storage.googleapis.com/shaka-demo-assets/sintel-mp4-only/v-0576p-1400k-libx264.mp4"
        const val STREAM_TEARS_OF_STEEL_HLS = "https://demo.unified-streaming.com/k8s/features/stable/video/tears-of-steel/tears-of-steel.ism/.m3u8"

        const val STREAM_OPEN_BIPBOP_HLS = "https://devstreaming-cdn.apple.com/videos/streaming/examples/img_bipbop_adv_example_fmp4/master.m3u8"
    }

    /**
     * Returns seven categories, in the order live, VOD, series. Each uid joins the playlist id,
     * the kind's string form and the raw id, so the same raw id under two kinds or two playlists
     * still gets distinct uids. The last constructor argument is the position within that kind's
     * own list and restarts at 0 for each kind: 0 to 2 for live, 0 to 1 for VOD and for series.
     */
    private fun buildCategories(playlistId: Long): List<MediaCategoryEntity> {
        // These raw ids are join keys. Channel, movie and series seeds must use exactly these
        // strings as categoryId, and the guide builder looks up its title lists by the live ids.
        // Each seed also repeats the display name as categoryName, so renaming a category means
        // editing both places.
        val liveCatList = listOf(
            "open_animation_tv" to "Open Animation TV (CC-BY)",
            "public_space_science" to "Public Domain Space & Science",
            "open_hdr_test" to "4K / 60fps Open Test Streams"
        )

        val vodCatList = listOf(
            "blender_open_films" to "Blender Open Movies (CC-BY)",
            "public_domain_cinema" to "Open Sci-Fi & Fantasy Shorts"
        )

        val seriesCatList = listOf(
            "open_studio_series" to "Open Studio Anthologies (CC-BY)",
            "space_missions_pd" to "Public Domain Space Chronicles"
        )

        // Destructures each (id, name) pair, and uses mapIndexed so the list position becomes the
        // per-kind index.
        val liveCats = liveCatList.mapIndexed { index, (id, name) ->
            MediaCategoryEntity("${playlistId}_${MediaKind.LIVE}_$id", playlistId, id, name, MediaKind.LIVE, index)
        }
        val vodCats = vodCatList.mapIndexed { index, (id, name) ->
            MediaCategoryEntity("${playlistId}_${MediaKind.VOD}_$id", playlistId, id, name, MediaKind.VOD, index)
        }
        val seriesCats = seriesCatList.mapIndexed { index, (id, name) ->
            MediaCategoryEntity("${playlistId}_${MediaKind.SERIES}_$id", playlistId, id, name, MediaKind.SERIES, index)
        }

        // Concatenation fixes the result order as all live categories, then VOD, then series.
        return liveCats + vodCats + seriesCats
    }

    /**
     * Turns the five movie seeds into VOD entities with uid playlistId_vod_streamId, so playlist 7
     * gives 7_vod_cc_sintel. The title fills both name and cleanTitle, and every movie starts as
     * not a favorite.
     */
    private fun buildFeaturedMovies(playlistId: Long, now: Long): List<VodMovieEntity> {
        // Each categoryId must match a VOD id from buildCategories. ext is copied into
        // containerExtension and is set to match the stream: mp4 for the progressive files and
        // m3u8 for the HLS playlists.
        val raw = listOf(
            // 1. Sintel Open Movie (CC-BY 3.0)
            MovieSeed(
                streamId = "cc_sintel",
                title = "Sintel",
                year = "2010",
                categoryId = "blender_open_films",
                categoryName = "Blender Open Movies (CC-BY)",
                rating = 8.5,
                durationSecs = 888,
                genres = "Animation, Fantasy, Adventure",
                director = "Colin Levy (Blender Institute • CC-BY 3.0)",
                tagline = "An open-movie epic of friendship across distant lands.",
                plot = "A young warrior named Sintel travels across frozen peaks and ancient ruins searching for Scales, a baby dragon she nursed back to health. Released under Creative Commons Attribution 3.0.",
                posterUrl = IMG_SINTEL_POSTER,
                backdropUrl = IMG_SINTEL_STILL,
                streamUrl = STREAM_SINTEL_MP4,
                ext = "mp4"
            ),
            // 2. Tears of Steel Open Movie (CC-BY 3.0)
            MovieSeed(
                streamId = "cc_tears_of_steel",
                title = "Tears of Steel",
                year = "2012",
                categoryId = "public_domain_cinema",
                categoryName = "Open Sci-Fi & Fantasy Shorts",
                rating = 8.1,
                durationSecs = 734,
                genres = "Sci-Fi, Action",
                director = "Ian Hubert (Blender Institute • CC-BY 3.0)",
                tagline = "Open-source sci-fi VFX filmed in Amsterdam.",
                plot = "In a futuristic Amsterdam, a group of scientists and fighters gather at the Oude Kerk to revisit a pivotal memory and save the world from rogue machines. Licensed under CC-BY 3.0.",
                posterUrl = IMG_TOS_POSTER,
                backdropUrl = IMG_TOS_STILL,
                streamUrl = STREAM_TEARS_OF_STEEL_HLS,
                ext = "m3u8"
            ),
            // 3. Elephants Dream (CC-BY 2.5)
            MovieSeed(
                streamId = "cc_elephants_dream",
                title = "Elephants Dream",
                year = "2006",
                categoryId = "public_domain_cinema",
                categoryName = "Open Sci-Fi & Fantasy Shorts",
                rating = 7.8,
                durationSecs = 654,
                genres = "Animation, Sci-Fi",
                director = "Bassam Kurdali (Orange Open Movie • CC-BY 2.5)",
                tagline = "The world's first open-source 3D animated short film.",
                plot = "Proog and Emo explore the labyrinthine rooms of a surreal mechanical construct that reflects their own perceptions. Released under Creative Commons Attribution 2.5.",
                posterUrl = IMG_ED_POSTER,
                backdropUrl = IMG_ED_STILL,
                streamUrl = STREAM_ELEPHANTS_DREAM_MP4,
                ext = "mp4"
            ),
            // 4. Cosmos Laundromat (CC-BY 4.0)
            MovieSeed(
                streamId = "cc_cosmos_laundromat",
                title = "Cosmos Laundromat",
                year = "2015",
                categoryId = "blender_open_films",
                categoryName = "Blender Open Movies (CC-BY)",
                rating = 8.3,
                durationSecs = 731,
                genres = "Animation, Sci-Fi, Fantasy",
                director = "Mathieu Auvray (Blender Institute • CC-BY 4.0)",
                tagline = "An award-winning open-source animated sci-fi fable.",
                plot = "On a desolate windswept island, Franck meets a mysterious salesman named Victor who offers him the gift of many lifetimes across extraordinary worlds. Licensed under CC-BY 4.0.",
                posterUrl = IMG_SINTEL_POSTER,
                backdropUrl = IMG_SINTEL_STILL,
                streamUrl = STREAM_SINTEL_HLS, 
                ext = "m3u8"
            ),
            // 5. Spring Open Movie (CC-BY 4.0)
            MovieSeed(
                streamId = "cc_spring_open_film",
                title = "Spring",
                year = "2019",
                categoryId = "blender_open_films",
                categoryName = "Blender Open Movies (CC-BY)",
                rating = 8.4,
                durationSecs = 464,
                genres = "Animation, Fantasy, Adventure",
                director = "Andy Goralczyk (Blender Studio • CC-BY 4.0)",
                tagline = "Poetic open-movie fantasy crafted by Blender Studio.",
                plot = "A young shepherdess and her loyal dog face ancient spirits in the mountains in order to continue the cycle of life and bring warm spring back to the valley. Licensed under CC-BY 4.0.",
                posterUrl = IMG_TOS_POSTER,
                backdropUrl = IMG_TOS_STILL,
                streamUrl = STREAM_TEARS_OF_STEEL_HLS,
                ext = "m3u8"
            )
        )
        // With now = 1000, the five movies get addedAt values of 1000, 880, 760, 640 and 520, so a
        // newest-first sort on addedAt reproduces the listed order. The movie streamId
        // cc_tears_of_steel also appears on a live channel; the _vod_ and _live_ parts of the uids
        // keep the two records apart.
        return raw.mapIndexed { index, seed ->
            VodMovieEntity(
                uid = "${playlistId}_vod_${seed.streamId}",
                playlistId = playlistId,
                streamId = seed.streamId,
                name = seed.title,
                cleanTitle = seed.title,
                year = seed.year,
                posterUrl = seed.posterUrl,
                backdropUrl = seed.backdropUrl,
                categoryId = seed.categoryId,
                categoryName = seed.categoryName,
                containerExtension = seed.ext,
                streamUrl = seed.streamUrl,
                tmdbId = 0,
                addedAt = now - (index * 120L), // earlier seeds get newer timestamps
                rating = seed.rating,
                plot = seed.plot,
                tagline = seed.tagline,
                genres = seed.genres,
                director = seed.director,
                durationSecs = seed.durationSecs,
                isFavorite = false
            )
        }
    }

    /**
     * Series ids take the form playlistId_series_seriesId. No season count is kept here; the
     * season and episode lists come from getDemoSeriesSeasonsAndEpisodes.
     */
    private fun buildFeaturedSeries(playlistId: Long, now: Long): List<SeriesEntity> {
        // Two series seeds. seriesId also becomes the prefix of every episode id built by
        // getDemoSeriesSeasonsAndEpisodes, so renaming it changes those ids too. The creator value
        // is stored in the entity's director field.
        val raw = listOf(
            // 1. Pioneer One Open Series
            SeriesSeed(
                seriesId = "cc_pioneer_one",
                title = "Pioneer One",
                year = "2010",
                categoryId = "open_studio_series",
                categoryName = "Open Studio Anthologies (CC-BY)",
                rating = 8.4,
                genres = "Sci-Fi, Drama",
                creator = "Josh Bernhard & Bracey Smith (CC-BY-NC-SA)",
                tagline = "Independent Creative Commons sci-fi series.",
                plot = "After an mysterious object scatters debris over North America, investigators uncover a surprising Cold War space secret. Released under Creative Commons.",
                posterUrl = IMG_TOS_POSTER,
                backdropUrl = IMG_TOS_STILL
            ),
            // 2. Caminandes series
            SeriesSeed(
                seriesId = "cc_caminandes",
                title = "Caminandes",
                year = "2013",
                categoryId = "open_studio_series",
                categoryName = "Open Studio Anthologies (CC-BY)",
                rating = 8.6,
                genres = "Animation, Family, Comedy",
                creator = "Pablo Vazquez (Blender Studio • CC-BY)",
                tagline = "Open-source animated adventures across Patagonia.",
                plot = "Follow Koro the Patagonian llama through hilarious winter and desert adventures produced openly by Blender Studio artists under Creative Commons Attribution.",
                posterUrl = IMG_SINTEL_POSTER,
                backdropUrl = IMG_SINTEL_STILL
            )
        )
        // lastModified uses the same now as the movies and steps back 60 s per seed. The first
        // series listed gets now and the second gets now - 60.
        return raw.mapIndexed { index, seed ->
            SeriesEntity(
                uid = "${playlistId}_series_${seed.seriesId}",
                playlistId = playlistId,
                seriesId = seed.seriesId,
                name = seed.title,
                cleanTitle = seed.title,
                year = seed.year,
                posterUrl = seed.posterUrl,
                backdropUrl = seed.backdropUrl,
                categoryId = seed.categoryId,
                categoryName = seed.categoryName,
                rating = seed.rating,
                plot = seed.plot,
                tagline = seed.tagline,
                genres = seed.genres,
                director = seed.creator,
                lastModified = now - (index * 60L),
                isFavorite = false
            )
        }
    }

    /**
     * Maps the seven channel seeds one-to-one into live entities with uid
     * playlistId_live_streamId, keeping the hand-set channel numbers 1 to 7. The seed's epgId
     * becomes epgChannelId, and buildRealisticEpgSchedule copies that value into each program, so
     * guide entries stay linked to their channel without separate matching. Catchup is turned off
     * on every channel, with hasCatchup false and zero catchup days.
     */
    private fun buildLiveChannels(playlistId: Long): List<LiveChannelEntity> {
        // Each seed pairs a primary stream with the fallbackUrl that is stored as fallbackHlsUrl.
        // The two space and science channels use inline URLs instead of companion constants.
        // categoryId also decides which title list the guide uses for the channel.
        val raw = listOf(
            // --- Blender Institute Open Channels (Live Animation) ---
            ChannelSeed(
                streamId = "cc_blender_sintel",
                num = 1,
                name = "Open Fantasy TV • Sintel HD (CC-BY)",
                logoUrl = IMG_SINTEL_STILL,
                categoryId = "open_animation_tv",
                categoryName = "Open Animation TV (CC-BY)",
                epgId = "demo.cc.sintel",
                streamUrl = STREAM_SINTEL_HLS,
                fallbackUrl = STREAM_SINTEL_MP4
            ),
            ChannelSeed(
                streamId = "cc_tears_of_steel",
                num = 2,
                name = "Open Sci-Fi TV • Tears of Steel (CC-BY)",
                logoUrl = IMG_TOS_STILL,
                categoryId = "open_animation_tv",
                categoryName = "Open Animation TV (CC-BY)",
                epgId = "demo.cc.tos",
                streamUrl = STREAM_TEARS_OF_STEEL_HLS,
                fallbackUrl = STREAM_TEARS_OF_STEEL_MP4
            ),
            ChannelSeed(
                streamId = "cc_blender_meadow",
                num = 3,
                name = "Open Animation TV • Sunny Meadow Tales (CC-BY)",
                logoUrl = IMG_BLENDER_LOGO,
                categoryId = "open_animation_tv",
                categoryName = "Open Animation TV (CC-BY)",
                epgId = "demo.cc.meadow",
                streamUrl = STREAM_BIG_BUCK_BUNNY_HLS,
                fallbackUrl = STREAM_BIG_BUCK_BUNNY_MP4
            ),
            // --- Public Domain Space and Science ---
            ChannelSeed(
                streamId = "pd_nasa_public",
                num = 4,
                name = "NASA Public Television (Public Domain)",
                logoUrl = IMG_NASA_LOGO,
                categoryId = "public_space_science",
                categoryName = "Public Domain Space & Science",
                epgId = "demo.pd.nasa1",
                streamUrl = "https://ntv1.akamaized.net/hls/live/2014075/NASA-NTV1-HLS/master.m3u8",
                fallbackUrl = STREAM_TEARS_OF_STEEL_HLS
            ),
            ChannelSeed(
                streamId = "pd_nasa_iss",
                num = 5,
                name = "ISS Earth Views (Public Domain)",
                logoUrl = IMG_EARTH_PD,
                categoryId = "public_space_science",
                categoryName = "Public Domain Space & Science",
                epgId = "demo.pd.nasa2",
                streamUrl = "https://ntv2.akamaized.net/hls/live/2013923/NASA-NTV2-HLS/master.m3u8",
                fallbackUrl = STREAM_BIG_BUCK_BUNNY_HLS
            ),
            // --- High Resolution Open Tests ---
            ChannelSeed(
                streamId = "open_test_fmp4",
                num = 6,
                name = "Open HLS Adaptive Calibration Feed",
                logoUrl = IMG_CALIBRATION_CARD,
                categoryId = "open_hdr_test",
                categoryName = "4K / 60fps Open Test Streams",
                epgId = "demo.open.fmp4",
                streamUrl = STREAM_OPEN_BIPBOP_HLS,
                fallbackUrl = STREAM_BIG_BUCK_BUNNY_HLS
            ),
            ChannelSeed(
                streamId = "open_elephants_dream",
                num = 7,
                name = "Open Surreal Cinema • Elephants Dream (CC-BY)",
                logoUrl = IMG_ED_STILL,
                categoryId = "open_hdr_test",
                categoryName = "4K / 60fps Open Test Streams",
                epgId = "demo.cc.ed",
                streamUrl = STREAM_ELEPHANTS_DREAM_MP4,
                fallbackUrl = STREAM_SINTEL_MP4
            )
        )
        // map keeps the input order, and the guide builder's per-channel stagger and title offset
        // depend on each channel's position in this list.
        return raw.map { seed ->
            LiveChannelEntity(
                uid = "${playlistId}_live_${seed.streamId}",
                playlistId = playlistId,
                streamId = seed.streamId,
                num = seed.num,
                name = seed.name,
                logoUrl = seed.logoUrl,
                categoryId = seed.categoryId,
                categoryName = seed.categoryName,
                epgChannelId = seed.epgId,
                streamUrl = seed.streamUrl,
                fallbackHlsUrl = seed.fallbackUrl,
                hasCatchup = false,
                catchupDays = 0,
                catchupSource = ""
            )
        }
    }

    /**
     * Builds back-to-back programs for each channel in epoch seconds, using the channel's logo as
     * each program's icon. Titles and descriptions come only from the per-category lists below, so
     * the guide does not describe the actual stream content.
     */
    private fun buildRealisticEpgSchedule(playlistId: Long, channels: List<LiveChannelEntity>, now: Long): List<EpgProgramEntity> {
        // Keyed by live category id. A channel whose category is not a key falls back to the
        // open_animation_tv list, so a new live category needs an entry here to get its own
        // titles. getValue cannot fail here because that key is in this literal.
        val realisticSchedulesMap = mapOf(
            "open_animation_tv" to listOf(
                "Sintel Fantasy Feature (CC-BY 3.0)" to "Open-movie fantasy adventure following Sintel and her baby dragon Scales across ancient lands.",
                "Tears of Steel Sci-Fi (CC-BY 3.0)" to "Live-action & CGI open-source sci-fi short filmed in Amsterdam under CC-BY 3.0.",
                "Sunny Meadow Tales (CC-BY 3.0)" to "Open-source animated comedy short produced by the Blender Institute under Creative Commons Attribution 3.0.",
                "Elephants Dream (CC-BY 2.5)" to "Pioneering open-source 3D short film exploring a surreal mechanical world."
            ),
            "public_space_science" to listOf(
                "ISS High-Definition Earth Views" to "Public-domain orbital camera views from the International Space Station.",
                "Deep Space Telescope Showcase" to "Public-domain infrared nebulae and galaxy observations.",
                "Lunar & Planetary Exploration" to "U.S. Government public-domain engineering and mission briefings."
            ),
            "open_hdr_test" to listOf(
                "Adaptive HLS Bitrate Calibration" to "Royalty-free engineering stream testing instant zap, frame pacing, and audio sync.",
                "60fps Motion Smoothness Reel" to "Open test signal for hardware decoder and display refresh verification."
            )
        )

        // With the current durations each channel gets exactly 23 programs, whichever parity it
        // has, so 7 channels fill 161 of the 168 pre-sized slots. Example window: now = 1_000_000
        // gives startOfCurrentHour 997_200, startDate 982_800 and endDate 1_083_600, a 28-hour
        // span.
        val programs = ArrayList<EpgProgramEntity>(channels.size * 24)
        
        // Align to the top of the current hour
        val startOfCurrentHour = (now / 3600L) * 3600L
        // Start 4 hours back
        val startDate = startOfCurrentHour - (4 * 3600L)
        // End 24 hours ahead
        val endDate = startOfCurrentHour + (24 * 3600L)

        // chIndex is the channel's position in the whole channel list, not within its category,
        // and it drives both the 30-minute stagger and the starting title.
        channels.forEachIndexed { chIndex, ch ->
            val segments = realisticSchedulesMap[ch.categoryId] ?: realisticSchedulesMap.getValue("open_animation_tv")
            
            // % and * bind equally and evaluate left to right, so this is (chIndex % 2) * 1800,
            // which is either 0 or 1800 seconds.
            var t = startDate - (chIndex % 2 * 1800L) // odd channels start 30 minutes earlier
            // Starting iter at chIndex offsets the title rotation. The first three channels share
            // a four-title list and open on titles 0, 1 and 2, while channel 3 opens on title 0 of
            // its three-title list because 3 % 3 = 0.
            var iter = chIndex
            // Only the start time is checked, so the last program can run past endDate. With the
            // current durations an even-index channel's final program ends 30 minutes after
            // endDate, and an odd-index one ends exactly on it.
            while (t < endDate) {
                // iter + chIndex starts at 2 × chIndex, which is always even, so every channel
                // opens with a 60-minute program and then alternates 90, 60, 90 and so on. Each
                // pair of programs covers 9000 seconds.
                val segDuration = if ((iter + chIndex) % 2 == 0) 3600L else 5400L // alternate between 60 min and 90 min programs
                // iter % size wraps around the title list, so shorter lists repeat sooner. The two
                // test-stream titles alternate on every program.
                val segment = segments[iter % segments.size]
                
                programs.add(
                    EpgProgramEntity(
                        playlistId = playlistId,
                        channelEpgId = ch.epgChannelId,
                        title = segment.first,
                        description = segment.second,
                        startEpochSec = t,
                        endEpochSec = t + segDuration,
                        iconUrl = ch.logoUrl
                    )
                )
                // Each program starts exactly where the previous one ended, so a channel's
                // schedule has no gaps or overlaps.
                t += segDuration
                iter++
            }
        }
        return programs
    }

    /**
     * Channels must be built before the guide, which is derived from them; the other builders do
     * not depend on each other. Two calls with the same playlistId produce the same uids, but
     * their timestamps come from separate clock reads.
     */
    fun buildDemoBundle(playlistId: Long): DemoPlaylistBundle {
        // Integer division truncates milliseconds to whole epoch seconds, the unit of addedAt,
        // lastModified and the program start and end fields.
        val now = System.currentTimeMillis() / 1000L
        val cats = buildCategories(playlistId)
        val channels = buildLiveChannels(playlistId)
        val movies = buildFeaturedMovies(playlistId, now)
        val seriesList = buildFeaturedSeries(playlistId, now)
        // Receives the finished channel entities, so every program's channelEpgId and icon come
        // from an existing channel.
        val programs = buildRealisticEpgSchedule(playlistId, channels, now)

        return DemoPlaylistBundle(
            categories = cats,
            liveChannels = channels,
            movies = movies,
            seriesList = seriesList,
            epgPrograms = programs
        )
    }

    /**
     * Returns the same two seasons for any series, with four and three episodes, plus a map from
     * season number to that season's episodes. Only the series' seriesId and its titles change the
     * output. Both parts are built from seasonConfigs, so each SeasonInfo's episodeCount equals
     * the length of its list in the map.
     */
    fun getDemoSeriesSeasonsAndEpisodes(playlistId: Long, series: SeriesEntity): Pair<List<SeasonInfo>, Map<Int, List<EpisodeItem>>> {
        // Each pair is (season number, episode count).
        val seasonConfigs = listOf(Pair(1, 4), Pair(2, 3))
        // The season overview uses cleanTitle, or the series name when cleanTitle is blank.
        val seasonsList = seasonConfigs.map { (sNum, eCount) ->
            SeasonInfo(
                seasonNumber = sNum,
                name = "Collection $sNum",
                episodeCount = eCount,
                overview = "Creative Commons Open Studio episodes for ${series.cleanTitle.ifBlank { series.name }} — Collection $sNum."
            )
        }

        // Episodes choose from this list by (season + episode) % 4. S1E1 gets index 2, S1E2 gets
        // 3, S1E3 gets 0 and S2E1 gets 3, so consecutive episodes cycle through all four streams,
        // each paired with its own container extension.
        val streamOptions = listOf(
            Pair(STREAM_BIG_BUCK_BUNNY_HLS, "m3u8"),
            Pair(STREAM_SINTEL_HLS, "m3u8"),
            Pair(STREAM_TEARS_OF_STEEL_HLS, "m3u8"),
            Pair(STREAM_ELEPHANTS_DREAM_MP4, "mp4")
        )

        // associate keys the map by season number, and the season numbers in seasonConfigs are
        // distinct, so no season's list overwrites another. Unlike the entity uids, episode ids do
        // not include the playlist id.
        val episodesMap = seasonConfigs.associate { (sNum, eCount) ->
            val episodes = (1..eCount).map { eNum ->
                val streamPair = streamOptions[(sNum + eNum) % streamOptions.size]
                // Episode ids are seriesId_S<season>E<episode>, e.g. cc_caminandes_S2E3.
                // durationSecs grows by 90 per episode from 810: episode 1 gives 810 and episode 4
                // gives 1080.
                EpisodeItem(
                    id = "${series.seriesId}_S${sNum}E$eNum",
                    seriesId = series.seriesId,
                    seasonNumber = sNum,
                    episodeNumber = eNum,
                    title = "Open Reel $eNum (CC-BY)",
                    overview = "Royalty-free Creative Commons open cinema chapter $eNum in adaptive HD streaming.",
                    durationSecs = eNum * 90 + 720,
                    rating = 8.4,
                    streamUrl = streamPair.first,
                    containerExtension = streamPair.second
                )
            }
            sNum to episodes
        }

        return Pair(seasonsList, episodesMap)
    }
}
