/*
 * Hilt module in the singleton component that builds the app's networking stack. Shared
 * preferences feed SessionManager, which together with EnvironmentManager feeds the OkHttp
 * interceptors. The single client and the Moshi instance go into one Retrofit, and every API
 * service interface is created from it. Bindings marked @Singleton are built once for the app;
 * unscoped ones (interceptors, JsonAdapter, services) are built anew for each injection, but the
 * client keeps the interceptor instances it was built with. The base URL is read from
 * EnvironmentManager only once, when Retrofit is first built.
 */
package com.solbetor.platform.di.modules

import android.content.Context
import android.content.SharedPreferences
import com.solbetor.platform.api.AccountsService
import com.solbetor.platform.api.CardService
import com.solbetor.platform.api.CookieInterceptor
import com.solbetor.platform.api.DashboardService
import com.solbetor.platform.api.FeaturesService
import com.solbetor.platform.api.HeaderInterceptor
import com.solbetor.platform.api.HostSelectionInterceptor
import com.solbetor.platform.api.LoginService
import com.solbetor.platform.api.MockInterceptor
import com.solbetor.platform.api.MoneyInService
import com.solbetor.platform.api.MoneyOutService
import com.solbetor.platform.api.MoneyService
import com.solbetor.platform.api.OnboardingService
import com.solbetor.platform.api.ProfileService
import com.solbetor.platform.api.UserService
import com.solbetor.platform.util.BigDecimalAdapter
import com.solbetor.platform.util.DateAdapter
import com.solbetor.platform.util.DateTimeJsonAdapter
import com.solbetor.platform.util.EnvironmentManager
import com.solbetor.platform.util.JsonAdapter
import com.solbetor.platform.util.MonthDayDateJsonAdapter
import com.solbetor.platform.util.MonthYearDateJsonAdapter
import com.solbetor.platform.util.SessionManager
import com.solbetor.platform.util.YearMonthDateJsonAdapter
import com.solbetor.platform.util.YearMonthDayDateJsonAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * Re-exposes the application context as a plain Context, so classes can inject Context without
     * the qualifier; what they get is never an Activity context.
     */
    @Provides
    fun provideContext(@ApplicationContext context: Context): Context = context

    /**
     * The file name is the package name plus "_preferences", the same name PreferenceManager's
     * default preferences use, so both reach one file.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    /**
     * One SessionManager for the app, so the header and cookie interceptors and any other injector
     * share the same session state.
     */
    @Provides
    @Singleton
    fun provideSessionManager(preferences: SharedPreferences): SessionManager = SessionManager(preferences)

    @Provides
    @Singleton
    fun provideEnvironmentManager(): EnvironmentManager = EnvironmentManager()

    /**
     * Moshi consults adapters added here before its built-in ones, in the order added;
     * BigDecimalAdapter lets amounts be read as BigDecimal.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(DateAdapter)
        .add(YearMonthDayDateJsonAdapter())
        .add(MonthYearDateJsonAdapter())
        .add(DateTimeJsonAdapter())
        .add(MonthDayDateJsonAdapter())
        .add(YearMonthDateJsonAdapter())
        .add(BigDecimalAdapter)
        .build()

    /**
     * A new wrapper on each injection, but every one wraps the same singleton Moshi.
     */
    @Provides
    fun provideJsonAdapter(moshi: Moshi): JsonAdapter = JsonAdapter(moshi)

    /**
     * BASIC logs only the request and response lines, without headers or bodies.
     */
    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    @Provides
    fun provideCookieInterceptor(sessionManager: SessionManager): CookieInterceptor = CookieInterceptor(sessionManager)

    @Provides
    fun provideHeaderInterceptor(sessionManager: SessionManager, preferences: SharedPreferences): HeaderInterceptor =
        HeaderInterceptor(sessionManager, preferences)

    /**
     * Gets the same EnvironmentManager singleton whose currentEnvironment also supplies Retrofit's
     * base URL.
     */
    @Provides
    fun providesHostSelectionInterceptor(environmentManager: EnvironmentManager): HostSelectionInterceptor =
        HostSelectionInterceptor(environmentManager)

    @Provides
    fun provideMockInterceptor(): MockInterceptor = MockInterceptor()

    /**
     * OkHttp runs application interceptors in the order added on the way out and in reverse on the
     * way back. The host is chosen before headers and cookies are added, and the logger, last,
     * sees the request after the other four. Reordering changes what each one sees.
     */
    @Provides
    @Singleton
    fun provideOKHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        cookieInterceptor: CookieInterceptor,
        headerInterceptor: HeaderInterceptor,
        hostSelectionInterceptor: HostSelectionInterceptor,
        mockInterceptor: MockInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(hostSelectionInterceptor)
        .addInterceptor(headerInterceptor)
        .addInterceptor(cookieInterceptor)
        .addInterceptor(mockInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    /**
     * The base URL is fixed when this singleton is built, so a later change to currentEnvironment
     * does not change it here. Retrofit throws IllegalArgumentException if the URL is invalid or
     * its path does not end in "/".
     */
    @Provides
    @Singleton
    fun provideRetrofit(moshi: Moshi, okHttpClient: OkHttpClient, environmentManager: EnvironmentManager): Retrofit =
        Retrofit.Builder()
            .baseUrl(environmentManager.currentEnvironment.apiUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    /**
     * Each service is a Retrofit proxy; being unscoped, it is created again per injection, while
     * every proxy shares the one Retrofit and OkHttpClient.
     */
    @Provides
    fun provideFeatureService(retrofit: Retrofit): FeaturesService = retrofit.create(FeaturesService::class.java)

    @Provides
    fun provideLoginService(retrofit: Retrofit): LoginService = retrofit.create(LoginService::class.java)

    @Provides
    fun provideUserService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @Provides
    fun provideOnboardingServiceService(retrofit: Retrofit): OnboardingService = retrofit.create(OnboardingService::class.java)

    @Provides
    fun providesAccountsService(retrofit: Retrofit): AccountsService = retrofit.create(AccountsService::class.java)

    @Provides
    fun providesCardService(retrofit: Retrofit): CardService = retrofit.create(CardService::class.java)

    @Provides
    fun providesDashboardService(retrofit: Retrofit): DashboardService = retrofit.create(DashboardService::class.java)

    @Provides
    fun providesMoneyInService(retrofit: Retrofit): MoneyInService = retrofit.create(MoneyInService::class.java)

    @Provides
    fun providesMoneyOutService(retrofit: Retrofit): MoneyOutService = retrofit.create(MoneyOutService::class.java)

    @Provides
    fun providesMoneyService(retrofit: Retrofit): MoneyService = retrofit.create(MoneyService::class.java)

    /**
     * Like every service above, calls made through this proxy pass through all five interceptors
     * of the singleton client.
     */
    @Provides
    fun providesProfileService(retrofit: Retrofit): ProfileService = retrofit.create(ProfileService::class.java)
}
