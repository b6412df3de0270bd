/*
 * Supplies the storage library with the settings for the ad report database: its class AdDataBase,
 * the name "AdDB", the migrations to apply, main-thread access turned off and the passphrase
 * bytes.
 */
package com.lorvodex.advert.report;

import androidx.annotation.NonNull;

import com.lorvodex.xhs.xhsstorage.XhsDbMigrations;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import app.core.storage.config.DatabaseConfig;

public final class AdDBConfig extends DatabaseConfig {

	@Override
	public boolean allowedMainThread() {
		return false;
	}

	@NonNull
	@Override
	public Class<AdDataBase> databaseClass() {
		return AdDataBase.class;
	}

	@NonNull
	@Override
	public String configDatabaseName() {
		return "AdDB";
	}

	@NonNull
	@Override
	public XhsDbMigrations[] migrations() {
		// Listed in order, so a version 1 database passes through version 2 to reach 3.
		return new XhsDbMigrations[]{
				AdDataBase.Companion.getMigration1To2(),
				AdDataBase.Companion.getMigration2To3(),
		};
	}

	@NonNull
	@Override
	public byte[] passphrase() {
		// Encoding as UTF-8 rather than with the platform default keeps the bytes the same on
		// every device.
		final Charset charset = Charsets.UTF_8;
		byte[] bytes = "PASSPHRASE_PLACEHOLDER".getBytes(charset);
		Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
		return bytes;
	}
}
