package com.lorvodex.lanbevio.pages.preview.base

/**
 * The common base of the items that the preview pages show (pictures, videos, place pictures).
 */
abstract class PreviewData
