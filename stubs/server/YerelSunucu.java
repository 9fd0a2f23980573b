/*
 * Stand-in for the web services the app reads (prayer-time JSON service, the prayer-time web pages
 * with the qibla value and the daily verse/hadith/prayer, the Eid prayer service, the version text,
 * the Quran page-image and recitation zips, and the radio streams), which these machines can't
 * reach. JDK only.
 * Its answers are computed: prayer times from the sun's position at each district's coordinates,
 * the Hijri dates from the arithmetic Islamic calendar, the qibla angle and distance from the
 * great circle to the Kaaba. The app is pointed at it with the JVM system property
 * vaktisalat.sunucu (see README).
 *
 * Start: java stubs/server/YerelSunucu.java [port]     (default port 8765, loopback only)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * Answers every request on one loopback HttpServer through yanitla, which chooses the reply from
 * the shape of the path, in a fixed order. The Eid service comes first, then the city list, the
 * radio tone, the zips, the version text (with {sunucu} replaced by the request's Host), a numeric
 * last segment as a district's 30-day times JSON, and otherwise the HTML page found by a
 * district's urlPth suffix. All answers draw on the one fixed ILCELER list, and the text answers
 * also read surum.txt and gunluk.txt from veriKlasoru. A RuntimeException while building any
 * answer becomes a 400 reply carrying the exception's text.
 */
public class YerelSunucu {

    /** A district of the city database asset: its codes, names and where it lies. */
    record Ilce(int kod, String urlPth, String ilAdi, String ilceAdi, int ilKod, double enlem, double boylam, String bolge) {}

    /** Keep in step with the city database asset (src/main/assets/data). */
    static final List<Ilce> ILCELER = List.of(
            new Ilce(9541, "9541/istanbul-icin-namaz-vakti", "İSTANBUL", "İSTANBUL", 539, 41.0082, 28.9784, "Europe/Istanbul"),
            new Ilce(9552, "9552/kadikoy-icin-namaz-vakti", "İSTANBUL", "KADIKÖY", 539, 40.9900, 29.0290, "Europe/Istanbul"),
            new Ilce(9206, "9206/ankara-icin-namaz-vakti", "ANKARA", "ANKARA", 506, 39.9334, 32.8597, "Europe/Istanbul"),
            new Ilce(9217, "9217/cankaya-icin-namaz-vakti", "ANKARA", "ÇANKAYA", 506, 39.9180, 32.8620, "Europe/Istanbul"),
            new Ilce(10774, "10774/berlin-icin-namaz-vakti", "BERLİN", "BERLİN", 846, 52.5200, 13.4050, "Europe/Berlin"),
            new Ilce(10775, "10775/spandau-icin-namaz-vakti", "BERLİN", "SPANDAU", 846, 52.5360, 13.2000, "Europe/Berlin"));

    static final double KABE_ENLEM = 21.4225, KABE_BOYLAM = 39.8262;
    static final String[] AYLAR = {"Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz",
            "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"};
    static final String[] HICRI_AYLAR = {"Muharrem", "Safer", "Rebiülevvel", "Rebiülahir", "Cemaziyelevvel",
            "Cemaziyelahir", "Recep", "Şaban", "Ramazan", "Şevval", "Zilkade", "Zilhicce"};
    static final String[] GUNLER = {"Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar"};
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    static Path veriKlasoru = Path.of(System.getProperty("yerelsunucu.veri", "stubs/server"));

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer sunucu = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        sunucu.createContext("/", YerelSunucu::yanitla);
        sunucu.start();
        System.out.println("YerelSunucu: http://127.0.0.1:" + port + "/");
    }

    static void yanitla(HttpExchange istek) throws IOException {
        String yol = istek.getRequestURI().getPath();
        try {
            if (yol.contains("/bayram-namazi/")) {
                gonder(istek, 200, "application/json", bayramNamazi(Integer.parseInt(sonParca(yol))).getBytes(StandardCharsets.UTF_8));
            } else if (yol.contains("/sehirler/")) {
                gonder(istek, 200, "application/json", sehirler().getBytes(StandardCharsets.UTF_8));
            } else if (yol.contains("/radyo/")) {
                // Every radio request gets the same 0.3 s WAV tone, which ends, whereas a live
                // radio stream keeps playing.
                gonder(istek, 200, "audio/wav", wav());
            } else if (yol.endsWith(".zip")) {
                gonder(istek, 200, "application/zip", zip(sonParca(yol)));
            } else if (yol.endsWith(".txt")) {
                // The live-view addresses in the text point back at this server: {sunucu} becomes its address.
                String surum = Files.readString(veriKlasoru.resolve("surum.txt"), StandardCharsets.UTF_8)
                        .replace("{sunucu}", "http://" + istek.getRequestHeaders().getFirst("Host"));
                gonder(istek, 200, "text/plain; charset=utf-8", surum.getBytes(StandardCharsets.UTF_8));
            } else if (sonParca(yol).matches("\\d+")) {
                Ilce ilce = ilceKoddan(Integer.parseInt(sonParca(yol)));
                if (ilce == null) gonder(istek, 404, "text/plain", "Bilinmeyen ilçe".getBytes(StandardCharsets.UTF_8));
                else gonder(istek, 200, "application/json", vakitlerJson(ilce, tabloBasi(ilce)).getBytes(StandardCharsets.UTF_8));
            } else {
                gonder(istek, 200, "text/html; charset=utf-8", sayfa(ilceYoldan(yol)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            gonder(istek, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void gonder(HttpExchange istek, int kod, String tur, byte[] govde) throws IOException {
        istek.getResponseHeaders().set("Content-Type", tur);
        istek.sendResponseHeaders(kod, govde.length);
        try (OutputStream out = istek.getResponseBody()) {
            out.write(govde);
        }
    }

    static String sonParca(String yol) {
        String y = yol.endsWith("/") ? yol.substring(0, yol.length() - 1) : yol;
        return y.substring(y.lastIndexOf('/') + 1);
    }

    static Ilce ilceKoddan(int kod) {
        for (Ilce i : ILCELER) if (i.kod() == kod) return i;
        return null;
    }

    static Ilce ilceYoldan(String yol) {
        for (Ilce i : ILCELER) if (yol.endsWith(i.urlPth())) return i;
        return null;
    }

    // ---- The sun: declination and equation of time (low-precision solar position) ----

    /** {declination in degrees, equation of time in hours} at 12:00 UT of the day. */
    static double[] gunes(LocalDate gun) {
        double d = gun.toEpochDay() - 10957.0;                    // days from 2000-01-01 12:00 UT
        double g = Math.toRadians(norm(357.529 + 0.98560028 * d));
        double q = norm(280.459 + 0.98564736 * d);
        double l = Math.toRadians(norm(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g)));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15.0;
        double dek = Math.toDegrees(Math.asin(Math.sin(e) * Math.sin(l)));
        double eqt = q / 15.0 - ((ra % 24) + 24) % 24;
        if (eqt > 12) eqt -= 24;
        if (eqt < -12) eqt += 24;
        return new double[]{dek, eqt};
    }

    static double norm(double aci) {
        return ((aci % 360) + 360) % 360;
    }

    /** Hours from the sun's transit at which it stands at the given altitude (degrees). */
    static double saatAcisi(double irtifa, double enlem, double dek) {
        double f = Math.toRadians(enlem), dd = Math.toRadians(dek);
        double c = (Math.sin(Math.toRadians(irtifa)) - Math.sin(f) * Math.sin(dd)) / (Math.cos(f) * Math.cos(dd));
        return Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, c)))) / 15.0;
    }

    /** İmsak, Güneş, Öğle, İkindi, Akşam, Yatsı and the qibla time, as local hours of the day. */
    static double[] vakitler(Ilce ilce, LocalDate gun) {
        double[] s = gunes(gun);
        double dek = s[0];
        double fark = ZonedDateTime.of(gun.atTime(12, 0), ZoneId.of(ilce.bolge())).getOffset().getTotalSeconds() / 3600.0;
        double ogle = 12 + fark - ilce.boylam() / 15.0 - s[1];
        double dogus = saatAcisi(-0.833, ilce.enlem(), dek);
        double imsak = saatAcisi(-18, ilce.enlem(), dek);
        double yatsi = saatAcisi(-17, ilce.enlem(), dek);
        // İkindi: the shadow of a stick is its noon shadow plus its own length.
        double asrIrtifa = Math.toDegrees(Math.atan(1.0 / (1 + Math.tan(Math.toRadians(Math.abs(ilce.enlem() - dek))))));
        double ikindi = saatAcisi(asrIrtifa, ilce.enlem(), dek);
        return new double[]{ogle - imsak, ogle - dogus, ogle + 1 / 60.0, ogle + ikindi, ogle + dogus, ogle + yatsi,
                kibleSaati(ilce, dek, ogle, dogus)};
    }

    /** The time of day at which the sun stands in the direction of the Kaaba (its shadow points at it). */
    static double kibleSaati(Ilce ilce, double dek, double ogle, double dogus) {
        double hedef = kibleAcisi(ilce.enlem(), ilce.boylam());
        double enIyi = ogle, enAz = 360;
        for (double t = ogle - dogus; t <= ogle + dogus; t += 1 / 60.0) {
            double fark = Math.abs(norm(azimut(ilce.enlem(), dek, (t - ogle) * 15) - hedef + 180) - 180);
            if (fark < enAz) { enAz = fark; enIyi = t; }
        }
        return enIyi;
    }

    static double azimut(double enlem, double dek, double saatAcisiDerece) {
        double f = Math.toRadians(enlem), d = Math.toRadians(dek), h = Math.toRadians(saatAcisiDerece);
        return norm(Math.toDegrees(Math.atan2(Math.sin(h), Math.cos(h) * Math.sin(f) - Math.tan(d) * Math.cos(f))) + 180);
    }

    static double kibleAcisi(double enlem, double boylam) {
        double f = Math.toRadians(enlem), fk = Math.toRadians(KABE_ENLEM), dl = Math.toRadians(KABE_BOYLAM - boylam);
        return norm(Math.toDegrees(Math.atan2(Math.sin(dl), Math.cos(f) * Math.tan(fk) - Math.sin(f) * Math.cos(dl))));
    }

    static double kabeyeUzaklik(double enlem, double boylam) {
        double f1 = Math.toRadians(enlem), f2 = Math.toRadians(KABE_ENLEM);
        double df = f2 - f1, dl = Math.toRadians(KABE_BOYLAM - boylam);
        double a = Math.pow(Math.sin(df / 2), 2) + Math.cos(f1) * Math.cos(f2) * Math.pow(Math.sin(dl / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String saat(double h) {
        int dk = (int) Math.round(((h % 24) + 24) % 24 * 60) % (24 * 60);
        return String.format(Locale.ROOT, "%02d:%02d", dk / 60, dk % 60);
    }

    // ---- The Hijri calendar (arithmetic, 30-year cycle) ----

    static final long HICRI_BASLANGIC = LocalDate.of(622, 7, 19).toEpochDay();  // 1 Muharrem 1, Julian 16 July 622

    /** {year, month (1-12), day} of the Hijri date of a Gregorian day. */
    static int[] hicri(LocalDate gun) {
        long gunler = gun.toEpochDay() - HICRI_BASLANGIC;
        long devir = Math.floorDiv(gunler, 10631);
        long kalan = gunler - devir * 10631;
        int yil = (int) (devir * 30);
        for (int y = 1; y <= 30; y++) {
            int uzunluk = artikMi(y) ? 355 : 354;
            if (kalan < uzunluk) { yil += y; break; }
            kalan -= uzunluk;
        }
        int ay = 1;
        while (true) {
            int uzunluk = (ay % 2 == 1 || (ay == 12 && artikMi(((yil - 1) % 30) + 1))) ? 30 : 29;
            if (kalan < uzunluk) break;
            kalan -= uzunluk;
            ay++;
        }
        return new int[]{yil, ay, (int) kalan + 1};
    }

    static boolean artikMi(int devirYili) {
        return ((11 * devirYili + 14) % 30) < 11;
    }

    static LocalDate miladi(int yil, int ay, int gun) {
        LocalDate tahmin = HICRI_BASLANGIC_TARIH.plusDays((long) ((yil - 1) * 354.36667 + (ay - 1) * 29.5 + gun - 1));
        for (int i = -5; i <= 5; i++) {
            int[] h = hicri(tahmin.plusDays(i));
            if (h[0] == yil && h[1] == ay && h[2] == gun) return tahmin.plusDays(i);
        }
        throw new IllegalStateException("Hicri tarih bulunamadı");
    }

    static final LocalDate HICRI_BASLANGIC_TARIH = LocalDate.ofEpochDay(HICRI_BASLANGIC);

    static String hicriYazi(LocalDate gun) {
        int[] h = hicri(gun);
        return h[2] + " " + HICRI_AYLAR[h[1] - 1] + " " + h[0];
    }

    // ---- Answers ----

    /** The first day of a district's table: the day before its today, so that the device's date has its row
     *  whatever the hour and the device's own zone. */
    static LocalDate tabloBasi(Ilce ilce) {
        return LocalDate.now(ZoneId.of(ilce.bolge())).minusDays(1);
    }

    static String vakitlerJson(Ilce ilce, LocalDate bas) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < 30; i++) {
            LocalDate gun = bas.plusDays(i);
            double[] v = vakitler(ilce, gun);
            if (i > 0) sb.append(',');
            sb.append("{\"MiladiTarihKisa\":\"").append(gun.format(DMY))
                    .append("\",\"HicriTarihUzun\":\"").append(hicriYazi(gun))
                    .append("\",\"KibleSaati\":\"").append(saat(v[6]))
                    .append("\",\"Imsak\":\"").append(saat(v[0]))
                    .append("\",\"Gunes\":\"").append(saat(v[1]))
                    .append("\",\"Ogle\":\"").append(saat(v[2]))
                    .append("\",\"Ikindi\":\"").append(saat(v[3]))
                    .append("\",\"Aksam\":\"").append(saat(v[4]))
                    .append("\",\"Yatsi\":\"").append(saat(v[5])).append("\"}");
        }
        return sb.append(']').toString();
    }

    static String sehirler() {
        StringBuilder sb = new StringBuilder("[");
        List<Integer> yazilan = new ArrayList<>();
        for (Ilce i : ILCELER) {
            if (yazilan.contains(i.ilKod())) continue;
            if (!yazilan.isEmpty()) sb.append(',');
            yazilan.add(i.ilKod());
            sb.append("{\"SehirAdi\":\"").append(i.ilAdi()).append("\",\"SehirID\":\"").append(i.ilKod()).append("\"}");
        }
        return sb.append(']').toString();
    }

    static String bayramNamazi(int ilKod) {
        LocalDate bugun = LocalDate.now();
        int hicriYil = hicri(LocalDate.of(bugun.getYear(), 1, 1))[0];
        LocalDate ramazan = miladi(hicriYil, 10, 1);
        if (ramazan.getYear() < bugun.getYear()) ramazan = miladi(hicriYil + 1, 10, 1);
        LocalDate kurban = miladi(hicriYil, 12, 10);
        if (kurban.getYear() < bugun.getYear()) kurban = miladi(hicriYil + 1, 12, 10);
        StringBuilder sb = new StringBuilder("[");
        for (Ilce i : ILCELER) {
            if (i.ilKod() != ilKod) continue;
            if (sb.length() > 1) sb.append(',');
            double kible = kibleAcisi(i.enlem(), i.boylam());
            sb.append("{\"ilceBilgisi\":{\"IlceID\":\"").append(i.kod())
                    .append("\",\"IlceAdi\":\"").append(i.ilceAdi())
                    .append("\",\"SehirAdi\":\"").append(i.ilAdi())
                    .append("\",\"KibleAcisi\":\"").append(String.format(Locale.ROOT, "%.0f", kible))
                    .append("\",\"CografiKibleAcisi\":\"").append(String.format(Locale.ROOT, "%.2f", kible))
                    .append("\",\"KabeyeUzaklik\":\"").append(String.format(Locale.ROOT, "%.0f", kabeyeUzaklik(i.enlem(), i.boylam())))
                    .append("\"},\"bayramNamazVakti\":{")
                    .append("\"RamazanBayramNamaziTarihi\":\"").append(ramazan.format(DMY))
                    .append("\",\"RamazanBayramNamaziHTarihi\":\"").append(hicriYazi(ramazan))
                    .append("\",\"RamazanBayramNamaziSaati\":\"").append(saat(vakitler(i, ramazan)[1] + 45 / 60.0)).append(":00")
                    .append("\",\"KurbanBayramNamaziTarihi\":\"").append(kurban.format(DMY))
                    .append("\",\"KurbanBayramNamaziHTarihi\":\"").append(hicriYazi(kurban))
                    .append("\",\"KurbanBayramNamaziSaati\":\"").append(saat(vakitler(i, kurban)[1] + 45 / 60.0)).append(":00")
                    .append("\"}}");
        }
        if (sb.length() == 1) throw new IllegalArgumentException("Bilinmeyen il " + ilKod);
        return sb.append(']').toString();
    }

    /** The web page: a district's month of times and its qibla angle, and the verse, hadith and prayer of the day. */
    static String sayfa(Ilce ilce) throws IOException {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>");
        if (ilce != null) {
            LocalDate bas = tabloBasi(ilce);
            sb.append("<div class=\"today-day-info-container\"><div class=\"tpt-time\">")
                    .append(Math.round(kibleAcisi(ilce.enlem(), ilce.boylam()))).append("</div></div>");
            sb.append("<div id=\"tab-1\"><table><tbody>");
            for (int i = 0; i < 30; i++) {
                LocalDate gun = bas.plusDays(i);
                double[] v = vakitler(ilce, gun);
                sb.append("<tr><td>").append(gun.getDayOfMonth()).append(' ').append(AYLAR[gun.getMonthValue() - 1]).append(' ').append(gun.getYear())
                        .append(' ').append(GUNLER[gun.getDayOfWeek().getValue() - 1]).append("</td><td>").append(hicriYazi(gun)).append("</td>");
                for (int k = 0; k < 6; k++) sb.append("<td>").append(saat(v[k])).append("</td>");
                sb.append("</tr>");
            }
            sb.append("</tbody></table></div>");
        }
        List<String> satirlar = Files.readAllLines(veriKlasoru.resolve("gunluk.txt"), StandardCharsets.UTF_8);
        satirlar.removeIf(s -> s.isBlank() || s.startsWith("#"));
        String[] g = satirlar.get(LocalDate.now().getDayOfYear() % satirlar.size()).split("\\|");
        sb.append("<div class=\"ayet-hadis-dua\">");
        String[] siniflar = {"ayet", "hadis", "dua"};
        for (int k = 0; k < 3; k++) {
            sb.append("<div class=\"").append(siniflar[k]).append("\"><p class=\"ahd-content-text\">").append(g[2 * k])
                    .append("</p></div><div class=\"aht-bottom\">").append(g[2 * k + 1]).append("</div>");
        }
        return sb.append("</div></body></html>").toString();
    }

    /** A zip of 605 entries, one a page (000-604), under an 8-character folder prefix as the app unpacks it. */
    static byte[] zip(String ad) throws IOException {
        boolean ses = ad.matches("(?i).*(ses|okuma|kiraat|mp3|dns|tpc).*");
        // Every entry in a zip holds these same bytes, so all 605 pages show one plain framed
        // image or play one short tone, unlike real page images and recitations, which differ from
        // page to page.
        byte[] dosya = ses ? wav() : png();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bos)) {
            zip.setLevel(9);
            for (int s = 0; s <= 604; s++) {
                zip.putNextEntry(new ZipEntry(String.format(Locale.ROOT, ses ? "sesler_/%03d.mp3" : "sayfa__/%03d.png", s)));
                zip.write(dosya);
                zip.closeEntry();
            }
        }
        return bos.toByteArray();
    }

    /** The placeholder page: a plain light page with a dark frame. */
    static byte[] png() throws IOException {
        BufferedImage img = new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF5, 0xEE, 0xDC));
        g.fillRect(0, 0, 60, 90);
        g.setColor(new Color(0x2E, 0x5E, 0x3E));
        g.drawRect(3, 3, 53, 83);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    /** The placeholder recitation: 0.3 s of a soft tone, as 8 kHz 8-bit mono WAV. */
    static byte[] wav() {
        int n = 2400;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        yaz(bos, "RIFF"); int32(bos, 36 + n); yaz(bos, "WAVEfmt "); int32(bos, 16);
        int16(bos, 1); int16(bos, 1); int32(bos, 8000); int32(bos, 8000); int16(bos, 1); int16(bos, 8);
        yaz(bos, "data"); int32(bos, n);
        for (int i = 0; i < n; i++) bos.write((int) (128 + 40 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        return bos.toByteArray();
    }

    static void yaz(ByteArrayOutputStream b, String s) { b.writeBytes(s.getBytes(StandardCharsets.US_ASCII)); }
    static void int32(ByteArrayOutputStream b, int v) { int16(b, v & 0xFFFF); int16(b, v >>> 16); }
    static void int16(ByteArrayOutputStream b, int v) { b.write(v & 0xFF); b.write((v >>> 8) & 0xFF); }
}
