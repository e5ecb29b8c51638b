#!/bin/sh
# usage: tools/aapt.sh TARGET_DIR FRAMEWORK_APK_OR_JAR   (run from the project dir; Maven runs it)
# 1. unpacks every AAR in TARGET/aar-files to TARGET/aars/NAME and its classes.jar + libs/*.jar into TARGET/classes
# 2. links src/main/res plus every AAR's res/ with aapt into TARGET/resources.ap_ (for Robolectric)
#    and writes R.java for the app package and for every AAR package that has resources.
set -eu
T=$1; FW=$2

# Make AAPT2-era library resources digestible by aapt v1 (edits the unpacked copy only).
fix_res() {
  r=$1
  [ -d "$r" ] || return 0
  # <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
  grep -rl --include='*.xml' '<id ' "$r" | while read -r f; do
    sed -i -e 's|<id name=|<item type="id" name=|g' -e 's|</id>|</item>|g' "$f"; done
  # <macro name="m">v</macro> (aapt2 only): inline @macro/m as v, then drop the macros
  if grep -rq '<macro ' "$r"; then
    grep -rh '<macro ' "$r" | sed -n 's|.*<macro name="\([^"]*\)">\(.*\)</macro>.*|s#@macro/\1\\b#\2#g|p' > "$r/../macros.sed"
    for i in 1 2 3; do
      grep -rl '@macro/' "$r" | while read -r f; do sed -i -f "$r/../macros.sed" "$f"; done
    done
    grep -rl '<macro ' "$r" | while read -r f; do sed -i '/<macro /d' "$f"; done
  fi
  # aapt2 creates ids on first use; aapt v1 wants @+id somewhere: make every XML-file reference create it
  grep -rl --exclude-dir='values*' '"@id/' "$r" | while read -r f; do sed -i 's|"@id/|"@+id/|g' "$f"; done
  # a format on android:* attrs inside a styleable reads as a redefinition to aapt v1
  grep -rl 'name="android:' "$r" | while read -r f; do
    sed -i '/<attr [^>]*name="android:/s| format="[^"]*"||' "$f"; done
  # android:lStar (API 31) is not in the API 29 framework resources: keep the styleable index under the plain name android_lStar
  grep -rl 'android:lStar' "$r" | while read -r f; do sed -i -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' -e 's| android:lStar="[^"]*"||g' "$f"; done
  # <dimen>30%</dimen> is aapt2 only; aapt v1 takes the same value as <item type="dimen">
  grep -rl '%</dimen>' "$r" | while read -r f; do
    sed -i 's|<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>|<item name="\1" type="dimen">\2</item>|g' "$f"; done
  # org.apmem.tools:layouts declares layout_newLine without a format, which aapt v1 refuses
  grep -rl '<attr name="layout_newLine"/>' "$r" | while read -r f; do
    sed -i 's|<attr name="layout_newLine"/>|<attr name="layout_newLine" format="boolean"/>|' "$f"; done
  # an attr listed twice in one declare-styleable (aapt2 tolerates it)
  for f in "$r"/values/values.xml; do
    [ -f "$f" ] || continue
    awk '/<declare-styleable/{ins=1; split("",seen)} /<\/declare-styleable>/{ins=0}
         ins && /<attr / && match($0, /name="[^"]*"/) { n=substr($0,RSTART,RLENGTH); if ((n in seen) && /\/>/) next; seen[n]=1 }
         {print}' "$f" > "$f.tmp" && mv "$f.tmp" "$f"
  done
}

mkdir -p "$T/aars" "$T/classes"
S=""
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"; fix_res "$d/res"
    n=0
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qq -o "$j" -d "$T/classes" -x "META-INF/*" || [ $? -eq 11 ]
      # META-INF: keep Kotlin module files (top-level functions) under unique names, append service files
      for e in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 'META-INF/services/*' 2>/dev/null | grep -v '/$' || true); do
        n=$((n+1))
        case "$e" in
          *.kotlin_module) mkdir -p "$T/classes/META-INF"; unzip -p "$j" "$e" > "$T/classes/META-INF/$(basename "$d")-$n.kotlin_module" ;;
          *) mkdir -p "$T/classes/META-INF/services"; { unzip -p "$j" "$e"; echo; } >> "$T/classes/$e" ;;
        esac
      done
    done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S="$S -S $d/res"
  fi
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
# shellcheck disable=SC2086
# com.calvatra and net.huang.frame (in-house libraries whose resources live in the app) get the app's R too
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages com.calvatra:net.huang.frame \
  -M src/main/AndroidManifest.xml -S src/main/res $S -I "$FW" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --output-text-symbols "$T"
# Library R classes: only the symbols each AAR's R.txt names, with the ids of the linked table
for d in "$T"/aars/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  out="$T/generated-sources/r/$(echo "$pkg" | tr . /)/R.java"
  [ -f "src/main/java/$(echo "$pkg" | tr . /)/R.java" ] && continue  # the first commit holds this R (coil3.core)
  [ -f "$out" ] && [ "$pkg" != "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n1)" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR==NR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k]=v; typ[k]=$1; next }
    { k=$2" "$3; if (!(k in val) || (k in done)) next; done[k]=1
      if (!($2 in cls)) { cls[$2]=1; order[++nt]=$2 }
      body[$2]=body[$2] "    public static " typ[k] " " $3 " = " val[k] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (i=1;i<=nt;i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$T/R.txt" "$d/R.txt" > "$out"
done
